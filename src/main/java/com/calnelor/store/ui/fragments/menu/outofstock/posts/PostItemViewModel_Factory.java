/*
 * Builds PostItemViewModel objects for the out-of-stock post list, the unqualified type resolving
 * to the class in this same package. The five providers are captured once by create or the
 * constructor. Each get then asks every provider for a value and passes them on in a fixed order:
 * scheduler provider, disposable container, network helper, user repository, post repository.
 * newPostItemViewModel skips the providers and builds from values the caller already holds.
 */
package com.calnelor.store.ui.fragments.menu.outofstock.posts;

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
   * Source of the CompositeDisposable handed to each new view model. Whether two view models share
   * one depends on this provider's binding.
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
   * Creates a new view model on every call. Arguments are evaluated left to right, so if one
   * provider throws, the later providers are never asked and no view model is built.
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
   * Takes resolved values instead of providers and builds the view model directly, for callers
   * that do not go through get.
   */
  public static PostItemViewModel newPostItemViewModel(SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper,
      UserRepository userRepository, PostRepository postRepository) {
    return new PostItemViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository);
  }
}
