/*
 * Supplies a NetworkService by asking ApplicationModule, whose provideNetworkService calls
 * Networking.create with the build's keys and URL, the cache directory and a cache size of 10L *
 * 1024 * 1024, that is 10,485,760 bytes, on every call. Two get() calls therefore build two
 * services unless the caller caches the result.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.remote.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NetworkService from ApplicationModule, calling provideNetworkService on each
 * get() with no caching in this class.
 */
public final class ApplicationModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkService get() {
    return proxyProvideNetworkService(module);
  }

  public static ApplicationModule_ProvideNetworkServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkServiceFactory(module);
  }

  /**
   * A null from the module ends in NullPointerException with this message.
   */
  public static NetworkService proxyProvideNetworkService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
