/*
 * Gives a NewOrdersPostItemViewHolder a PostItemViewModel and a LifecycleRegistry taken from two
 * providers. Both fields are written through BaseItemViewHolder_MembersInjector, so this class
 * only forwards the values and assigns nothing itself.
 */
package com.calnelor.store.ui.fragments.orders.newOrders.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrdersPostItemViewHolder_MembersInjector implements MembersInjector<NewOrdersPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public NewOrdersPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<NewOrdersPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new NewOrdersPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  /**
   * Injects the view model before the lifecycle registry, asking each provider once. Whether
   * holders share either value depends on how each provider is bound.
   */
  @Override
  public void injectMembers(NewOrdersPostItemViewHolder instance) {
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
