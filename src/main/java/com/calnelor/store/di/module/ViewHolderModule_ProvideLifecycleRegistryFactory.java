/*
 * Supplies a LifecycleRegistry by calling ViewHolderModule's provideLifecycleRegistry each time
 * get() runs, with static create and proxy helpers for building the factory or calling the module
 * directly.
 */
package com.calnelor.store.di.module;

import androidx.lifecycle.LifecycleRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewHolderModule_ProvideLifecycleRegistryFactory implements Factory<LifecycleRegistry> {
  private final ViewHolderModule module;

  public ViewHolderModule_ProvideLifecycleRegistryFactory(ViewHolderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleRegistry get() {
    return proxyProvideLifecycleRegistry(module);
  }

  public static ViewHolderModule_ProvideLifecycleRegistryFactory create(ViewHolderModule module) {
    return new ViewHolderModule_ProvideLifecycleRegistryFactory(module);
  }

  public static LifecycleRegistry proxyProvideLifecycleRegistry(ViewHolderModule instance) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null registry.
    return Preconditions.checkNotNull(instance.provideLifecycleRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
