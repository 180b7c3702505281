/*
 * Gives a PickedUpOrdersPostItemViewHolder its item view model and lifecycle registry, drawing one
 * value from each stored provider per injectMembers call. Both assignments go through
 * BaseItemViewHolder_MembersInjector. PostItemViewModel here resolves to the class in the pickedUp
 * posts package.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickedUpOrdersPostItemViewHolder_MembersInjector implements MembersInjector<PickedUpOrdersPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public PickedUpOrdersPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<PickedUpOrdersPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new PickedUpOrdersPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(PickedUpOrdersPostItemViewHolder instance) {
    // The view model is assigned before the registry, so if the registry provider throws, only the
    // view model is set.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
