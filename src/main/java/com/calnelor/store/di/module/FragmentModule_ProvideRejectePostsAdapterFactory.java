/*
 * Supplies a RejectedPostsAdapter by invoking FragmentModule's no-argument
 * provideRejectePostsAdapter on each get(), with nothing cached. The constructor and create only
 * store the module.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideRejectePostsAdapterFactory implements Factory<RejectedPostsAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideRejectePostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public RejectedPostsAdapter get() {
    return proxyProvideRejectePostsAdapter(module);
  }

  public static FragmentModule_ProvideRejectePostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideRejectePostsAdapterFactory(module);
  }

  /**
   * A null adapter from the module fails here with a NullPointerException carrying the message
   * below.
   */
  public static RejectedPostsAdapter proxyProvideRejectePostsAdapter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideRejectePostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
