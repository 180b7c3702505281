/*
 * Creates a SplashViewModel by passing the resolved scheduler, composite disposable, network
 * helper and user repository Providers to ActivityModule.provideSplashViewModel. The factory keeps
 * the module and the four Providers from construction on. It resolves them only when get is
 * called, and it delegates to the static proxy, where the module's result is checked for null.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.splash.SplashViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * Every SplashViewModel built here comes from this single module object.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ActivityModule_ProvideSplashViewModelFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are read fresh on each call, left to right, and the module method is invoked each
    // time; the factory does not cache the view model.
    return proxyProvideSplashViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get());
  }

  public static ActivityModule_ProvideSplashViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Wraps the constructor so callers can obtain the factory statically with the same four
    // Providers and module.
    return new ActivityModule_ProvideSplashViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider);
  }

  public static SplashViewModel proxyProvideSplashViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository) {
    // When provideSplashViewModel returns null, checkNotNull throws NullPointerException with this
    // message; any other value is returned directly.
    return Preconditions.checkNotNull(instance.provideSplashViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
