/*
 * Injects a PostItemViewHolder for Dagger by taking a PostItemViewModel and a LifecycleRegistry
 * from its providers and passing both to BaseItemViewHolder_MembersInjector. Both values end up in
 * base view holder fields, so nothing is assigned directly here.
 */
package com.calnelor.store.ui.home.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostItemViewHolder_MembersInjector implements MembersInjector<PostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public PostItemViewHolder_MembersInjector(Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<PostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    // Builds a new injector around the providers without resolving them.
    return new PostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(PostItemViewHolder instance) {
    // The view model is injected before the lifecycle registry, and each provider is asked once
    // per call.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
