/*
 * Supplies a PastOrdersFragment with its view model through Dagger's MembersInjector contract,
 * holding only a provider until injection is requested.
 */
package com.calnelor.store.ui.fragments.past_orders;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastOrdersFragment_MembersInjector implements MembersInjector<PastOrdersFragment> {
  private final Provider<PastOrdersViewModel> viewModelProvider;

  public PastOrdersFragment_MembersInjector(Provider<PastOrdersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PastOrdersFragment> create(
      Provider<PastOrdersViewModel> viewModelProvider) {
    return new PastOrdersFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PastOrdersFragment instance) {
    // The provider is read on every call, and the base fragment injector performs the field
    // assignment, so nothing here touches the fragment's fields directly.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
