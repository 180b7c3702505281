/*
 * Supplies a WalletTransactionsViewModel to Dagger through its Factory interface, backed by
 * ActivityModule. The constructor or create stores the module and five Providers. Each get call
 * asks every Provider for a value and passes them to proxyProvideWalletTransactionActivity, which
 * calls the module's provideWalletTransactionActivity and rejects a null result. Nothing is cached
 * here, so whether each get yields a new view model depends on the module method and the
 * Providers.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideWalletTransactionActivityFactory implements Factory<WalletTransactionsViewModel> {
  private final ActivityModule module;

  /**
   * Each Provider is queried only inside get, never at construction, so its dependency is resolved
   * once per get call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ActivityModule_ProvideWalletTransactionActivityFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // Arguments are stored without null checks, so a missing module or Provider shows up only as a
    // NullPointerException when get runs.
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public WalletTransactionsViewModel get() {
    // Java evaluates arguments left to right, so the Providers are asked in order: scheduler,
    // disposable, network helper, user repository, then post repository. A Provider that throws
    // stops the call before the module method runs.
    return proxyProvideWalletTransactionActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can build the factory
   * without calling new.
   */
  public static ActivityModule_ProvideWalletTransactionActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideWalletTransactionActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Static so that callers which already hold resolved dependencies can reach the module method
   * without a factory instance.
   */
  public static WalletTransactionsViewModel proxyProvideWalletTransactionActivity(
      ActivityModule instance, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper,
      UserRepository userRepository, PostRepository postRepository) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideWalletTransactionActivity(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
