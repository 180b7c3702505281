/*
 * Supplies a File from ApplicationModule's provideTempDirectory to Dagger. get routes through the
 * static proxy, which rejects a null result.
 */
package com.calnelor.store.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class ApplicationModule_ProvideTempDirectoryFactory implements Factory<File> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTempDirectoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return proxyProvideTempDirectory(module);
  }

  public static ApplicationModule_ProvideTempDirectoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTempDirectoryFactory(module);
  }

  public static File proxyProvideTempDirectory(ApplicationModule instance) {
    // Only the reference is checked for null; whether the directory exists is left to the module
    // method.
    return Preconditions.checkNotNull(instance.provideTempDirectory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
