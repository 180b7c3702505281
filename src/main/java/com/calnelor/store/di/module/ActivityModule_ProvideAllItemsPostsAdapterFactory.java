/*
 * Supplies AllItemsPostsAdapter instances from ActivityModule.provideAllItemsPostsAdapter, which
 * takes no dependencies. Every get() calls the module afresh, and a null result becomes a
 * NullPointerException.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAllItemsPostsAdapterFactory implements Factory<AllItemsPostsAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideAllItemsPostsAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AllItemsPostsAdapter get() {
    return proxyProvideAllItemsPostsAdapter(module);
  }

  public static ActivityModule_ProvideAllItemsPostsAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAllItemsPostsAdapterFactory(module);
  }

  /**
   * Builds the adapter from a module alone, with no factory object needed.
   */
  public static AllItemsPostsAdapter proxyProvideAllItemsPostsAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAllItemsPostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
