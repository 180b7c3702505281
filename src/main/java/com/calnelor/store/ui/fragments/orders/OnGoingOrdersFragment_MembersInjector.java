/*
 * Injects the OnGoingOrdersFragment's view model, the only dependency handled here. One provider
 * value is passed to the BaseFragment injector, and create and the constructor just keep that
 * provider.
 */
package com.calnelor.store.ui.fragments.orders;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingOrdersFragment_MembersInjector implements MembersInjector<OnGoingOrdersFragment> {
  private final Provider<OnGoingOrdersViewModel> viewModelProvider;

  public OnGoingOrdersFragment_MembersInjector(
      Provider<OnGoingOrdersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnGoingOrdersFragment> create(
      Provider<OnGoingOrdersViewModel> viewModelProvider) {
    return new OnGoingOrdersFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Calls the provider once per injection and writes nothing on this class itself.
   */
  @Override
  public void injectMembers(OnGoingOrdersFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
