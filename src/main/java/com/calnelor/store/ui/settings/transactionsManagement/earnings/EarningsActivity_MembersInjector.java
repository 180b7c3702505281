/*
 * Supplies an EarningsActivity with an EarningsViewModel and a LinearLayoutManager. Both providers
 * are stored at construction; each injectMembers call gets one value from each, passing the view
 * model to the base activity injector first and assigning the layout manager to the activity's
 * field next.
 */
package com.calnelor.store.ui.settings.transactionsManagement.earnings;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
  private final Provider<EarningsViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public EarningsActivity_MembersInjector(Provider<EarningsViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<EarningsActivity> create(
      Provider<EarningsViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new EarningsActivity_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a layout manager can set the field without
   * building an injector; there is no null check, and a null instance throws NullPointerException.
   */
  public static void injectLinearLayoutManager(EarningsActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
