/*
 * Supplies EarningsViewModel instances by asking ActivityModule.provideEarningsActivity to build
 * one from five dependencies. On each get(), the scheduler provider, composite disposable, network
 * helper, user repository and post repository are taken from their providers. They are handed to
 * the static proxy, which invokes the module and null-checks its result. No instance is retained,
 * so repeated get() calls each reach the module again.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideEarningsActivityFactory implements Factory<EarningsViewModel> {
  /**
   * Module that performs construction; it must be non-null or the proxy fails with a
   * NullPointerException.
   */
  private final ActivityModule module;

  /**
   * Provider fields are only queried inside get(), deferring each lookup until a view model is
   * requested.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Records the module and the five providers; nothing is resolved here.
   */
  public ActivityModule_ProvideEarningsActivityFactory(ActivityModule module,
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
   * The providers are called left to right in parameter order; should any throw,
   * provideEarningsActivity is not reached.
   */
  @Override
  public EarningsViewModel get() {
    return proxyProvideEarningsActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor taking the same arguments.
   */
  public static ActivityModule_ProvideEarningsActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideEarningsActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Works from resolved dependencies with no factory instance; a null module result makes
   * checkNotNull throw NullPointerException with the message shown.
   */
  public static EarningsViewModel proxyProvideEarningsActivity(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideEarningsActivity(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
