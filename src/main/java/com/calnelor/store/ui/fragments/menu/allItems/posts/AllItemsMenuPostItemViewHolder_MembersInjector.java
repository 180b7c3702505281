/*
 * Supplies an AllItemsMenuPostItemViewHolder with a PostItemViewModel and a LifecycleRegistry for
 * Dagger. Both fields sit on the base item view holder, so injectMembers passes each one through
 * BaseItemViewHolder_MembersInjector's static setters instead of writing them here.
 */
package com.calnelor.store.ui.fragments.menu.allItems.posts;

import androidx.lifecycle.LifecycleRegistry;

import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllItemsMenuPostItemViewHolder_MembersInjector implements MembersInjector<AllItemsMenuPostItemViewHolder> {
  private final Provider<PostItemViewModel> viewModelProvider;

  private final Provider<LifecycleRegistry> lifecycleRegistryProvider;

  public AllItemsMenuPostItemViewHolder_MembersInjector(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
  }

  public static MembersInjector<AllItemsMenuPostItemViewHolder> create(
      Provider<PostItemViewModel> viewModelProvider,
      Provider<LifecycleRegistry> lifecycleRegistryProvider) {
    return new AllItemsMenuPostItemViewHolder_MembersInjector(viewModelProvider, lifecycleRegistryProvider);
  }

  @Override
  public void injectMembers(AllItemsMenuPostItemViewHolder instance) {
    // Each call takes a fresh get() from both providers and sets the view model before the
    // lifecycle registry, so a holder injected twice may get new instances unless the bindings are
    // scoped.
    BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, lifecycleRegistryProvider.get());
  }
}
