/*
 * Supplies LinearLayoutManager instances from ActivityModule.provideLinearLayoutManager, which
 * needs no other dependencies. Every get() calls the module again, and a null result raises a
 * NullPointerException.
 */
package com.calnelor.store.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideLinearLayoutManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return proxyProvideLinearLayoutManager(module);
  }

  public static ActivityModule_ProvideLinearLayoutManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLinearLayoutManagerFactory(module);
  }

  /**
   * Builds the layout manager from a module alone, without a factory object.
   */
  public static LinearLayoutManager proxyProvideLinearLayoutManager(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
