/*
 * Supplies an OnGoingOrdersPostItemViewHolder with an item view model and a lifecycle registry,
 * taking one value from each stored provider on every injectMembers call. Both fields are set
 * through BaseItemViewHolder_MembersInjector rather than by setters on this class.
 * PostItemViewModel here is the class in this same package.
 */
package com.calnelor.store.ui.fragments.orders.onGoing.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingOrdersPostItemViewHolder_MembersInjector implements MembersInjector<OnGoingOrdersPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public OnGoingOrdersPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<OnGoingOrdersPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new OnGoingOrdersPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(OnGoingOrdersPostItemViewHolder instance) {
    // The view model is set before the registry, so if the registry provider throws, the holder
    // keeps only its view model.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
