/*
 * Fills the view model field of an AddItemActivity for Dagger by taking one AddItemViewModel from
 * the stored provider and handing it to the BaseActivity setter, since that field belongs to the
 * base activity.
 */
package com.calnelor.store.ui.addItem;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddItemActivity_MembersInjector implements MembersInjector<AddItemActivity> {
  private final Provider<AddItemViewModel> viewModelProvider;

  public AddItemActivity_MembersInjector(Provider<AddItemViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddItemActivity> create(
      Provider<AddItemViewModel> viewModelProvider) {
    return new AddItemActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddItemActivity instance) {
    // Provider.get() runs on every call, so a second injection may assign a different view model
    // unless the binding is scoped.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
