/*
 * Readies a CompletedOrdersPostItemViewHolder: two stored providers supply a view model and a
 * LifecycleRegistry, and the base item view holder injector performs both assignments.
 */
package com.calnelor.store.ui.fragments.past_orders.completed.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedOrdersPostItemViewHolder_MembersInjector implements MembersInjector<CompletedOrdersPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public CompletedOrdersPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<CompletedOrdersPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new CompletedOrdersPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(CompletedOrdersPostItemViewHolder instance) {
    // The view model is injected first, then the lifecycle registry; each is requested anew from
    // its provider per injectMembers call and passed on without a null check.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
