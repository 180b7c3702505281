/*
 * Supplies an OutOfStockPostsAdapter by invoking FragmentModule's parameterless provide method on
 * each get(), with nothing cached. The constructor and create only keep the module reference.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.menu.outofstock.posts.OutOfStockPostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideOutOfStockPostsAdapterFactory implements Factory<OutOfStockPostsAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideOutOfStockPostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public OutOfStockPostsAdapter get() {
    return proxyProvideOutOfStockPostsAdapter(module);
  }

  public static FragmentModule_ProvideOutOfStockPostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideOutOfStockPostsAdapterFactory(module);
  }

  /**
   * Turns a null adapter from the module into a NullPointerException carrying the message below.
   */
  public static OutOfStockPostsAdapter proxyProvideOutOfStockPostsAdapter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideOutOfStockPostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
