/*
 * Builds a LoginViewModel for Dagger by holding Providers for a SchedulerProvider,
 * CompositeDisposable, NetworkHelper and UserRepository and handing their values to
 * ActivityModule.provideLoginViewModel. The constructor and create only store the Providers, so no
 * dependency is resolved until get runs. get then routes through the static proxy, which is where
 * the null check on the module's result lives.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.login.LoginViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * The one module instance serves every get call, so any state it keeps is shared by all
   * LoginViewModels built here.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ActivityModule_ProvideLoginViewModelFactory(
      ActivityModule module,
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
  public LoginViewModel get() {
    return proxyProvideLoginViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get());
  }

  public static ActivityModule_ProvideLoginViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ActivityModule_ProvideLoginViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider);
  }

  public static LoginViewModel proxyProvideLoginViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null; any other result is returned as is.
    return Preconditions.checkNotNull(instance.provideLoginViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
