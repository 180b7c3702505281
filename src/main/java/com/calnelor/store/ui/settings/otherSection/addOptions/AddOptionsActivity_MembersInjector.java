/*
 * Injects an AddOptionsActivity for Dagger: the stored AddOptionsViewModel provider is asked for a
 * value on each injectMembers call, and that value is passed to the base activity injector; no
 * further field is set here.
 */
package com.calnelor.store.ui.settings.otherSection.addOptions;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOptionsActivity_MembersInjector implements MembersInjector<AddOptionsActivity> {
  private final Provider<AddOptionsViewModel> viewModelProvider;

  public AddOptionsActivity_MembersInjector(Provider<AddOptionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddOptionsActivity> create(
      Provider<AddOptionsViewModel> viewModelProvider) {
    return new AddOptionsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddOptionsActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
