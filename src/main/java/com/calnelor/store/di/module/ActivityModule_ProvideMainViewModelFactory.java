/*
 * Builds a MainViewModel from ActivityModule each time get() is called and holds no instance
 * between calls. Three providers supply the scheduler provider, composite disposable and network
 * helper, read fresh on every get(). create() and the public constructor are two equal ways to
 * build the factory. The static proxy lets a caller invoke the module directly with values it
 * already has.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.main.MainViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for MainViewModel, kept in the activity's ViewModelStore.
 */
public final class ActivityModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public ActivityModule_ProvideMainViewModelFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public MainViewModel get() {
    return proxyProvideMainViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get());
  }

  public static ActivityModule_ProvideMainViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new ActivityModule_ProvideMainViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider);
  }

  public static MainViewModel proxyProvideMainViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper) {
    // Throws NullPointerException carrying this message when provideMainViewModel returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideMainViewModel(schedulerProvider, compositeDisposable, networkHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
