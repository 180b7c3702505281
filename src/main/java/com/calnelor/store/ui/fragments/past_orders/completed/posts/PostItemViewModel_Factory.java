/*
 * Builds PostItemViewModel instances for the completed-orders posts from five dependencies: a
 * scheduler provider, a CompositeDisposable, a network helper, and the user and post repositories.
 * The constructor and create hold only providers, so nothing is resolved until get runs. get then
 * asks each provider in turn and passes the results in constructor order. newPostItemViewModel
 * produces the same view model from objects that are already resolved, bypassing the providers.
 */
package com.calnelor.store.ui.fragments.past_orders.completed.posts;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostItemViewModel_Factory implements Factory<PostItemViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public PostItemViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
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
  public PostItemViewModel get() {
    // Each get call requests all five dependencies again and returns a new view model; whether a
    // dependency instance is shared is left to its own binding.
    return new PostItemViewModel(schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static PostItemViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new PostItemViewModel_Factory(schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * The argument order must track PostItemViewModel's constructor. A parameter added there has to
   * be added here, in get, in create and in the stored fields together.
   */
  public static PostItemViewModel newPostItemViewModel(SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper,
      UserRepository userRepository, PostRepository postRepository) {
    return new PostItemViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository);
  }
}
