/*
 * Supplies AllDriversViewModel instances by having ActivityModule.provideAllDriversViewModel build
 * one from five dependencies. Each get() draws the scheduler provider, composite disposable,
 * network helper, user repository and post repository from their providers. It then routes them
 * through the static proxy, which calls the module and refuses a null result. The factory holds no
 * built instance, so every get() asks the module again.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.AllDrivers.AllDriversViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideAllDriversViewModelFactory implements Factory<AllDriversViewModel> {
  /**
   * Module that performs the construction; it must not be null, since the proxy dereferences it on
   * every request.
   */
  private final ActivityModule module;

  /**
   * Provider fields are read on each get() rather than at construction, deferring lookup until a
   * view model is asked for.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Stores the module and providers without calling any of them.
   */
  public ActivityModule_ProvideAllDriversViewModelFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * The five providers are queried left to right in parameter order; if any throws,
   * provideAllDriversViewModel is not called.
   */
  @Override
  public AllDriversViewModel get() {
    return proxyProvideAllDriversViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static convenience method equivalent to calling the constructor directly.
   */
  public static ActivityModule_ProvideAllDriversViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideAllDriversViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Needs only resolved dependencies, not a factory instance; when the module returns null,
   * checkNotNull throws NullPointerException with the message shown rather than passing null on.
   */
  public static AllDriversViewModel proxyProvideAllDriversViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideAllDriversViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
