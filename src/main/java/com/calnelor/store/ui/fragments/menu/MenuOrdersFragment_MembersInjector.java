/*
 * Gives a MenuOrdersFragment its MenuOrdersViewModel for Dagger. injectMembers fetches the view
 * model from the provider at call time and writes it through
 * BaseFragment_MembersInjector.injectViewModel, because the field is declared on BaseFragment. The
 * constructor and create only keep the provider.
 */
package com.calnelor.store.ui.fragments.menu;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuOrdersFragment_MembersInjector implements MembersInjector<MenuOrdersFragment> {
  private final Provider<MenuOrdersViewModel> viewModelProvider;

  public MenuOrdersFragment_MembersInjector(Provider<MenuOrdersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MenuOrdersFragment> create(
      Provider<MenuOrdersViewModel> viewModelProvider) {
    return new MenuOrdersFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MenuOrdersFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
