/*
 * Supplies the DatabaseService from ApplicationModule to Dagger. get hands the stored module to
 * the static proxy, which calls provideDatabaseService.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.local.db.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDatabaseServiceFactory implements Factory<DatabaseService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseService get() {
    return proxyProvideDatabaseService(module);
  }

  public static ApplicationModule_ProvideDatabaseServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseServiceFactory(module);
  }

  public static DatabaseService proxyProvideDatabaseService(ApplicationModule instance) {
    // checkNotNull turns a null result into a NullPointerException with this message, so callers
    // of get never receive null.
    return Preconditions.checkNotNull(instance.provideDatabaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
