/*
 * Gives an OrderDetailsPostItemViewHolder its view model and lifecycle registry. Both providers
 * are kept from construction, and injectMembers pulls one value from each and passes them to the
 * base item-view-holder helpers, view model first.
 */
package com.calnelor.store.ui.activity.orderdetails.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsPostItemViewHolder_MembersInjector
    implements MembersInjector<OrderDetailsPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public OrderDetailsPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<OrderDetailsPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new OrderDetailsPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(OrderDetailsPostItemViewHolder instance) {
    // Each call asks the providers anew, so a holder injected again gets whatever the providers
    // return then, not its earlier values; nothing is checked for null before being passed on.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
