/*
 * Injects a RejectedOrdersPostItemViewHolder for Dagger by taking a RejectPostItemViewModel and a
 * LifecycleRegistry from its providers and handing both to BaseItemViewHolder_MembersInjector.
 * Both values therefore land in fields of the base view holder class, and this injector sets no
 * field of its own.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectedOrdersPostItemViewHolder_MembersInjector implements MembersInjector<RejectedOrdersPostItemViewHolder> {
  private final Provider<RejectPostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public RejectedOrdersPostItemViewHolder_MembersInjector(
      Provider<RejectPostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<RejectedOrdersPostItemViewHolder> create(
      Provider<RejectPostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    // Returns a new injector on each call and resolves neither provider yet.
    return new RejectedOrdersPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(RejectedOrdersPostItemViewHolder instance) {
    // The view model is set before the lifecycle registry, and each provider is asked once per
    // injection.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
