/*
 * Produces MainSharedViewModel through FragmentModule rather than ActivityModule, with the same
 * three inputs as the activity-side factory. get() reads a scheduler provider, composite
 * disposable and network helper from its providers and passes them to provideMainSharedViewModel,
 * and the module decides which instance comes back. This class caches nothing.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.main.MainSharedViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for MainSharedViewModel; the module takes it from the host activity's store, so the
 * fragments of one activity share it.
 */
public final class FragmentModule_ProvideMainSharedViewModelFactory implements Factory<MainSharedViewModel> {
  /**
   * The fragment module whose provideMainSharedViewModel is called; each get() goes through this
   * same instance.
   */
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public FragmentModule_ProvideMainSharedViewModelFactory(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public MainSharedViewModel get() {
    // Each get() takes fresh values from all three providers, even if the module ends up returning
    // an existing view model.
    return proxyProvideMainSharedViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get());
  }

  public static FragmentModule_ProvideMainSharedViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new FragmentModule_ProvideMainSharedViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider);
  }

  public static MainSharedViewModel proxyProvideMainSharedViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMainSharedViewModel(schedulerProvider, compositeDisposable, networkHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
