/*
 * Dagger members injector for BaseItemViewHolder. It holds one provider for the row's view model
 * and one for its lifecycle registry. injectMembers takes one value from each provider and writes
 * it straight into the holder's public lateinit fields through the two static setters, which the
 * row holders' own injectors can also call.
 */
package com.calnelor.store.ui.base;

import androidx.lifecycle.LifecycleRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two members every BaseItemViewHolder declares: its view model and its lifecycle
 * registry. The row holders' injectors call the static methods.
 */
public final class BaseItemViewHolder_MembersInjector<T, VM extends BaseItemViewModel<T>> implements MembersInjector<BaseItemViewHolder<T, VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public BaseItemViewHolder_MembersInjector(Provider<VM> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static <T, VM extends BaseItemViewModel<T>> MembersInjector<BaseItemViewHolder<T, VM>> create(
      Provider<VM> viewModelProvider, Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new BaseItemViewHolder_MembersInjector<T, VM>(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(BaseItemViewHolder<T, VM> instance) {
    // Both fields must be set before BaseItemViewHolder's init block continues, because right
    // after injection it moves the registry to CREATED and observes the view model.
    injectViewModel(instance, viewModelProvider.get());
    injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }

  public static <T, VM extends BaseItemViewModel<T>> void injectViewModel(
      BaseItemViewHolder<T, VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }

  public static <T, VM extends BaseItemViewModel<T>> void injectLifecycleRegistry(
      BaseItemViewHolder<T, VM> instance, LifecycleRegistry lifecycleRegistry) {
    instance.lifecycleRegistry = lifecycleRegistry;
  }
}
