/*
 * Prepares a CancelOrdersPostItemViewHolder by pulling a view model and a LifecycleRegistry from
 * stored providers and passing both to the base item view holder injector, which owns the field
 * assignments.
 */
package com.calnelor.store.ui.fragments.past_orders.cancelled.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrdersPostItemViewHolder_MembersInjector implements MembersInjector<CancelOrdersPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public CancelOrdersPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<CancelOrdersPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new CancelOrdersPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(CancelOrdersPostItemViewHolder instance) {
    // The view model is set before the lifecycle registry; both are requested from their providers
    // on every injectMembers call, and a null from either is passed through unchecked.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
