/*
 * Yields a SearchProductViewModel through ActivityModule.provideSearchMenuViewModel, passing a
 * scheduler, composite disposable, network helper, user repository and post repository. The module
 * and the five Providers are fixed at construction and left unresolved until get. get reads each
 * Provider and calls the static proxy. The proxy invokes the module and converts a null result
 * into an exception.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.searchProduct.SearchProductViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchMenuViewModelFactory implements Factory<SearchProductViewModel> {
  /**
   * Shared by every get call, so each search view model comes from the same module instance.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ActivityModule_ProvideSearchMenuViewModelFactory(ActivityModule module,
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

  @Override
  public SearchProductViewModel get() {
    // No caching: on each call the Providers are queried again in argument order, scheduler first
    // and post repository last, and the module builds a fresh result.
    return proxyProvideSearchMenuViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static ActivityModule_ProvideSearchMenuViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // Static counterpart of the constructor; it forwards all six arguments in the same order and
    // stores them unchanged.
    return new ActivityModule_ProvideSearchMenuViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  public static SearchProductViewModel proxyProvideSearchMenuViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    // provideSearchMenuViewModel must not return null; if it does, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchMenuViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
