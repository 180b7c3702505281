/*
 * Supplies a DummyItemViewHolder with a DummyItemViewModel and a LifecycleRegistry for Dagger.
 * Both fields belong to the base item view holder, so injectMembers passes each one to
 * BaseItemViewHolder_MembersInjector's static setters, and this class holds only the two
 * providers.
 */
package com.calnelor.store.ui.dummies;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DummyItemViewHolder_MembersInjector implements MembersInjector<DummyItemViewHolder> {
  private final Provider<DummyItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public DummyItemViewHolder_MembersInjector(Provider<DummyItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<DummyItemViewHolder> create(
      Provider<DummyItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new DummyItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(DummyItemViewHolder instance) {
    // The view model is set before the lifecycle registry, and each call takes fresh values from
    // both providers.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
