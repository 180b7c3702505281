/*
 * Supplies an OnGoingPostsAdapter by calling FragmentModule's no-argument provide method on every
 * get(), with no caching here. The constructor and create only store the module.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.orders.onGoing.posts.OnGoingPostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideOnGoingPostsAdapterFactory implements Factory<OnGoingPostsAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideOnGoingPostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public OnGoingPostsAdapter get() {
    return proxyProvideOnGoingPostsAdapter(module);
  }

  public static FragmentModule_ProvideOnGoingPostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideOnGoingPostsAdapterFactory(module);
  }

  /**
   * A null adapter from the module fails here with a NullPointerException carrying the message
   * below.
   */
  public static OnGoingPostsAdapter proxyProvideOnGoingPostsAdapter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideOnGoingPostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
