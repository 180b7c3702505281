/*
 * Supplies an AllItemsPostsAdapter from FragmentModule to Dagger. get passes the stored module to
 * the static proxy, which calls provideAllItemsPostsAdapter.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideAllItemsPostsAdapterFactory implements Factory<AllItemsPostsAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideAllItemsPostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public AllItemsPostsAdapter get() {
    return proxyProvideAllItemsPostsAdapter(module);
  }

  public static FragmentModule_ProvideAllItemsPostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideAllItemsPostsAdapterFactory(module);
  }

  public static AllItemsPostsAdapter proxyProvideAllItemsPostsAdapter(FragmentModule instance) {
    // A null adapter from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideAllItemsPostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
