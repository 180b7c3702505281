/*
 * Builds RejectPostItemViewModel instances for Dagger from five providers. get() pulls one value
 * from each provider and passes them to the constructor, while newRejectPostItemViewModel takes
 * values that are already resolved and bypasses the providers entirely. create only wraps the
 * constructor, so the providers it receives are the ones every later get() call reads from.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected.posts;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RejectPostItemViewModel_Factory implements Factory<RejectPostItemViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public RejectPostItemViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public RejectPostItemViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // scheduler, disposable, network helper, user repository, post repository. Every get() call
    // asks all five again, so whether two view models share a CompositeDisposable depends on how
    // that binding is scoped.
    return new RejectPostItemViewModel(schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static RejectPostItemViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // Returns a new factory on each call; the factory itself keeps no cache of view models.
    return new RejectPostItemViewModel_Factory(schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  public static RejectPostItemViewModel newRejectPostItemViewModel(SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper,
      UserRepository userRepository, PostRepository postRepository) {
    // Takes the same arguments in the same order as the constructor; each parameter has a distinct
    // type, so a swapped argument fails to compile instead of miswiring silently.
    return new RejectPostItemViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository);
  }
}
