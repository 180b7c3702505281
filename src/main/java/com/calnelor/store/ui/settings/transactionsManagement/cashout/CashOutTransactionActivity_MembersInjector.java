/*
 * Fills a CashOutTransactionActivity with its view model and a LinearLayoutManager through
 * Dagger's MembersInjector. The constructor and create only keep the two providers; injectMembers
 * reads each provider once per call, handing the view model to the base activity injector and then
 * setting the layout manager field.
 */
package com.calnelor.store.ui.settings.transactionsManagement.cashout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashOutTransactionActivity_MembersInjector implements MembersInjector<CashOutTransactionActivity> {
  private final Provider<CashOutTransactionViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public CashOutTransactionActivity_MembersInjector(
      Provider<CashOutTransactionViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<CashOutTransactionActivity> create(
      Provider<CashOutTransactionViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new CashOutTransactionActivity_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CashOutTransactionActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Runs after the base injection, so the view model has already been passed on when the layout
    // manager is set; calling injectMembers again replaces both with whatever the providers return
    // at that time.
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(CashOutTransactionActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
