/*
 * Supplies a PickedUpPostsAdapter by calling FragmentModule's no-argument provide method each time
 * get() runs; nothing is cached. The constructor and create only record the module.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.orders.pickedUp.posts.PickedUpPostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvidePickedUpPostsAdapterFactory implements Factory<PickedUpPostsAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvidePickedUpPostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PickedUpPostsAdapter get() {
    return proxyProvidePickedUpPostsAdapter(module);
  }

  public static FragmentModule_ProvidePickedUpPostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvidePickedUpPostsAdapterFactory(module);
  }

  /**
   * A null adapter from the module becomes a NullPointerException carrying the message below.
   */
  public static PickedUpPostsAdapter proxyProvidePickedUpPostsAdapter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.providePickedUpPostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
