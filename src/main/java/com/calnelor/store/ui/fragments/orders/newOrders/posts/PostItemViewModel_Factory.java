/*
 * Builds PostItemViewModel objects for the new-orders post list, the unqualified type resolving to
 * the class in this same package. create or the constructor captures the five providers once. Each
 * get asks every provider for a value and passes the values in a fixed order: scheduler provider,
 * disposable container, network helper, user repository, post repository. newPostItemViewModel
 * builds the same object from values the caller has already resolved.
 */
package com.calnelor.store.ui.fragments.orders.newOrders.posts;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostItemViewModel_Factory implements Factory<PostItemViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Source of the CompositeDisposable given to each view model. Sharing one between view models
   * depends on this provider's binding.
   */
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

  /**
   * Returns a new view model per call, with arguments evaluated left to right. A provider that
   * throws stops construction before the providers after it are asked.
   */
  @Override
  public PostItemViewModel get() {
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
   * Bypasses the stored providers and constructs directly from the given values, for callers that
   * hold them already.
   */
  public static PostItemViewModel newPostItemViewModel(SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper,
      UserRepository userRepository, PostRepository postRepository) {
    return new PostItemViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository);
  }
}
