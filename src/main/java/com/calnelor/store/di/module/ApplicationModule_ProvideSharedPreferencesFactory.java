/*
 * Supplies the private "user_prefs" SharedPreferences through ApplicationModule. Android returns
 * the same SharedPreferences object for a given name within a process, so repeated get() calls see
 * one set of values even though nothing is cached here.
 */
package com.calnelor.store.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SharedPreferences from ApplicationModule, calling provideSharedPreferences on
 * each get() with no caching in this class.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module);
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Static, so callers with a module in hand can skip building a factory; a null from the module
   * throws NullPointerException.
   */
  public static SharedPreferences proxyProvideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
