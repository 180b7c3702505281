/*
 * Supplies a DummiesAdapter from FragmentModule to Dagger. get passes the stored module to the
 * static proxy, which calls provideDummiesAdapter and rejects null.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.dummies.DummiesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideDummiesAdapterFactory implements Factory<DummiesAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideDummiesAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public DummiesAdapter get() {
    return proxyProvideDummiesAdapter(module);
  }

  public static FragmentModule_ProvideDummiesAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideDummiesAdapterFactory(module);
  }

  public static DummiesAdapter proxyProvideDummiesAdapter(FragmentModule instance) {
    // checkNotNull converts a null adapter into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDummiesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
