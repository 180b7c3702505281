/*
 * Supplies the NetworkHelper from ApplicationModule to Dagger. get forwards to the static proxy,
 * which calls provideNetworkHelper on the stored module.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.utils.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkHelper get() {
    return proxyProvideNetworkHelper(module);
  }

  public static ApplicationModule_ProvideNetworkHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkHelperFactory(module);
  }

  public static NetworkHelper proxyProvideNetworkHelper(ApplicationModule instance) {
    // A null return from the module fails here with a NullPointerException carrying this message,
    // so it never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideNetworkHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
