/*
 * Supplies an OrderStasticstActivity with its one dependency, pulling an OrderStasticsViewModel
 * from the stored provider on each injectMembers call and passing it to the base-activity helper.
 */
package com.calnelor.store.ui.activity.orderStastics;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStasticstActivity_MembersInjector implements MembersInjector<OrderStasticstActivity> {
  private final Provider<OrderStasticsViewModel> viewModelProvider;

  public OrderStasticstActivity_MembersInjector(Provider<OrderStasticsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderStasticstActivity> create(
      Provider<OrderStasticsViewModel> viewModelProvider) {
    return new OrderStasticstActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderStasticstActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
