/*
 * Injects a CashRequestActivity with the CashRequestViewModel taken from its provider, routing it
 * through the base activity injector; the provider is held from construction and consulted only
 * inside injectMembers, once per call.
 */
package com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashRequestActivity_MembersInjector implements MembersInjector<CashRequestActivity> {
  private final Provider<CashRequestViewModel> viewModelProvider;

  public CashRequestActivity_MembersInjector(Provider<CashRequestViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CashRequestActivity> create(
      Provider<CashRequestViewModel> viewModelProvider) {
    // Equivalent to calling the constructor directly.
    return new CashRequestActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CashRequestActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
