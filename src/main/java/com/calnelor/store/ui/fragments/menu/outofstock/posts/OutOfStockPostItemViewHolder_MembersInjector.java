/*
 * Gives an OutOfStockPostItemViewHolder a PostItemViewModel and a LifecycleRegistry taken from two
 * providers. Both fields are set through BaseItemViewHolder_MembersInjector, so this class assigns
 * nothing itself and only forwards the values.
 */
package com.calnelor.store.ui.fragments.menu.outofstock.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutOfStockPostItemViewHolder_MembersInjector implements MembersInjector<OutOfStockPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public OutOfStockPostItemViewHolder_MembersInjector(Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<OutOfStockPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new OutOfStockPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  /**
   * Injects the view model before the lifecycle registry. Each provider is asked once per call, so
   * two holders share a value only if that provider's binding returns a shared one.
   */
  @Override
  public void injectMembers(OutOfStockPostItemViewHolder instance) {
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
