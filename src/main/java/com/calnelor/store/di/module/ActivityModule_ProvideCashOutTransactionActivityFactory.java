/*
 * Supplies CashOutTransactionViewModel instances by asking
 * ActivityModule.provideCashOutTransactionActivity to build one from five dependencies. On every
 * get(), the scheduler provider, composite disposable, network helper, user repository and post
 * repository are pulled from their providers. They are passed to the static proxy, which invokes
 * the module and null-checks the result. Because nothing is cached in this class, each get()
 * produces a new module call.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideCashOutTransactionActivityFactory implements Factory<CashOutTransactionViewModel> {
  /**
   * Module that creates the view model; a null module makes get() fail with a NullPointerException
   * in the proxy.
   */
  private final ActivityModule module;

  /**
   * Provider fields like this one are consulted only inside get(), so each dependency is resolved
   * per request rather than when the factory is built.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Keeps the module and five providers; none are queried at this point.
   */
  public ActivityModule_ProvideCashOutTransactionActivityFactory(ActivityModule module,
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
   * Java evaluates the arguments left to right, so the providers run in declared order, and an
   * exception from any of them prevents the module method from running.
   */
  @Override
  public CashOutTransactionViewModel get() {
    return proxyProvideCashOutTransactionActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static helper that hands its arguments straight to the constructor.
   */
  public static ActivityModule_ProvideCashOutTransactionActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideCashOutTransactionActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Usable with dependencies already in hand and no factory instance; checkNotNull converts a null
   * module result into a NullPointerException with the quoted message.
   */
  public static CashOutTransactionViewModel proxyProvideCashOutTransactionActivity(
      ActivityModule instance, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper,
      UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideCashOutTransactionActivity(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
