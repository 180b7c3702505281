/*
 * Injects a WalletTransactionsActivity with a WalletTransactionsViewModel and a
 * LinearLayoutManager through Dagger's MembersInjector. Construction and create capture the
 * providers without calling them; injectMembers calls each provider once, sending the view model
 * through the base activity injector and then writing the layout manager into the activity.
 */
package com.calnelor.store.ui.settings.transactionsManagement.walletTransactions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletTransactionsActivity_MembersInjector implements MembersInjector<WalletTransactionsActivity> {
  private final Provider<WalletTransactionsViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public WalletTransactionsActivity_MembersInjector(
      Provider<WalletTransactionsViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<WalletTransactionsActivity> create(
      Provider<WalletTransactionsViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new WalletTransactionsActivity_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(WalletTransactionsActivity instance) {
    // viewModelProvider.get() is evaluated before the base injector is entered, so if that
    // provider throws, this call sets neither field.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(WalletTransactionsActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
