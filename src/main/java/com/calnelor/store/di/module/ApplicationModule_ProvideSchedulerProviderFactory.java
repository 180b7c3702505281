/*
 * Supplies a SchedulerProvider from ApplicationModule, whose unscoped provider method returns a
 * new RxSchedulerProvider per call. As a result, get() gives a distinct object every time, and two
 * view models built from separate calls never share one.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SchedulerProvider from ApplicationModule, asking the module anew on each get()
 * with no caching here.
 */
public final class ApplicationModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return proxyProvideSchedulerProvider(module);
  }

  public static ApplicationModule_ProvideSchedulerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerProviderFactory(module);
  }

  /**
   * The non-null check throws NullPointerException with this message; since RxSchedulerProvider
   * comes from a constructor call, the module's result is never null.
   */
  public static SchedulerProvider proxyProvideSchedulerProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
