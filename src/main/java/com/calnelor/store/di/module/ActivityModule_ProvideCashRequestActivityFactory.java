/*
 * Supplies CashRequestViewModel instances through ActivityModule.provideCashRequestActivity, which
 * is given five dependencies. Each get() obtains the scheduler provider, composite disposable,
 * network helper, user repository and post repository from their providers. It forwards them to
 * the static proxy, which calls the module and rejects null. No result is stored, so each get()
 * reaches the module anew.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest.CashRequestViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideCashRequestActivityFactory implements Factory<CashRequestViewModel> {
  /**
   * The module doing the construction; it must be non-null because the proxy calls a method on it
   * for every request.
   */
  private final ActivityModule module;

  /**
   * Provider fields are dereferenced only in get(), so lookups happen per request, not when this
   * factory is created.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Saves the module and providers and resolves nothing.
   */
  public ActivityModule_ProvideCashRequestActivityFactory(ActivityModule module,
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
   * Providers are queried in parameter order because Java evaluates arguments left to right; if
   * one throws, provideCashRequestActivity never runs.
   */
  @Override
  public CashRequestViewModel get() {
    return proxyProvideCashRequestActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static ActivityModule_ProvideCashRequestActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideCashRequestActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Operates on resolved dependencies without a factory instance; a null from the module causes
   * checkNotNull to throw NullPointerException with the given message.
   */
  public static CashRequestViewModel proxyProvideCashRequestActivity(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideCashRequestActivity(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
