/*
 * Supplies AddOptionsViewModel instances by asking ActivityModule to build one from five
 * dependencies. Each get() pulls the scheduler provider, composite disposable, network helper,
 * user repository and post repository from their providers. It then passes them to the static
 * proxy, which calls the module's provideAddOptionsActivity and rejects a null result. Nothing is
 * cached here, so every get() makes a fresh module call.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.settings.otherSection.addOptions.AddOptionsViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddOptionsActivityFactory implements Factory<AddOptionsViewModel> {
  /**
   * Module whose provideAddOptionsActivity does the construction; it must be non-null, or get()
   * fails with a NullPointerException inside the proxy.
   */
  private final ActivityModule module;

  /**
   * Provider fields are queried on every get(), not at construction, so each dependency is looked
   * up only when a view model is requested.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Only stores the module and providers; no provider is queried yet.
   */
  public ActivityModule_ProvideAddOptionsActivityFactory(ActivityModule module,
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
   * Java evaluates arguments left to right, so the five providers are queried in declared order
   * before the module runs; if one of them throws, the module method is never reached.
   */
  @Override
  public AddOptionsViewModel get() {
    return proxyProvideAddOptionsActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static shortcut that forwards its arguments unchanged to the constructor.
   */
  public static ActivityModule_ProvideAddOptionsActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideAddOptionsActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Callable without a factory instance when the dependencies are already resolved; a null from
   * the module makes checkNotNull throw NullPointerException with the given message instead of
   * returning null.
   */
  public static AddOptionsViewModel proxyProvideAddOptionsActivity(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideAddOptionsActivity(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
