/*
 * Supplies a RejectedOrdersViewModel by pulling five dependencies from their providers and passing
 * them to FragmentModule's provideRejectedOrdersViewModel. The instance get() uses the stored
 * module and providers. The static create and proxy methods let callers build the factory or call
 * the module method directly. A null result from the module is refused rather than passed on.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FragmentModule_ProvideRejectedOrdersViewModelFactory implements Factory<RejectedOrdersViewModel> {
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Stores the module and providers as given without calling any of them, so no dependency is
   * resolved until get() runs.
   */
  public FragmentModule_ProvideRejectedOrdersViewModelFactory(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public RejectedOrdersViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // scheduler, disposable, network helper, user repository, post repository. The module method
    // runs again on every get() call.
    return proxyProvideRejectedOrdersViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static FragmentModule_ProvideRejectedOrdersViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new FragmentModule_ProvideRejectedOrdersViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  public static RejectedOrdersViewModel proxyProvideRejectedOrdersViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository,
      PostRepository postRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideRejectedOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
