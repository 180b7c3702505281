/*
 * Injects an AddNewItemActivity by taking one AddNewItemViewModel from its provider and handing it
 * to the base-activity injector, which sets the inherited view model field. No other field is set.
 */
package com.calnelor.store.ui.activity.addNewItem;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewItemActivity_MembersInjector implements MembersInjector<AddNewItemActivity> {
  private final Provider<AddNewItemViewModel> viewModelProvider;

  public AddNewItemActivity_MembersInjector(Provider<AddNewItemViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddNewItemActivity> create(
      Provider<AddNewItemViewModel> viewModelProvider) {
    return new AddNewItemActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddNewItemActivity instance) {
    // The provider is asked again on every injectMembers call.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
