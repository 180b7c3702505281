/*
 * Supplies a NewOrdersAdapter from FragmentModule's provideNewOrderPostsAdapter to Dagger. get
 * routes through the static proxy using the module stored at construction.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.orders.newOrders.posts.NewOrdersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideNewOrderPostsAdapterFactory implements Factory<NewOrdersAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideNewOrderPostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public NewOrdersAdapter get() {
    return proxyProvideNewOrderPostsAdapter(module);
  }

  public static FragmentModule_ProvideNewOrderPostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideNewOrderPostsAdapterFactory(module);
  }

  public static NewOrdersAdapter proxyProvideNewOrderPostsAdapter(FragmentModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null adapter is injected.
    return Preconditions.checkNotNull(instance.provideNewOrderPostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
