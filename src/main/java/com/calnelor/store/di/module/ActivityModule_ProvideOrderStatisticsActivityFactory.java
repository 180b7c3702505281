/*
 * Creates an OrderStasticsViewModel through ActivityModule.provideOrderStatisticsActivity, feeding
 * it a scheduler, composite disposable, network helper, user repository and post repository. The
 * factory keeps the module and five Providers from construction onward and touches them only
 * inside get. get resolves all five and delegates to the static proxy. The proxy calls the module
 * and turns a null result into an exception instead of returning it.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.orderStastics.OrderStasticsViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideOrderStatisticsActivityFactory implements Factory<OrderStasticsViewModel> {
  /**
   * The same module object is reused for every get, so the statistics view models share whatever
   * state the module holds.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ActivityModule_ProvideOrderStatisticsActivityFactory(ActivityModule module,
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
  public OrderStasticsViewModel get() {
    // Providers are resolved in argument order on each call: scheduler first, then disposable,
    // network helper, user repository, post repository; none of the values is stored in the
    // factory.
    return proxyProvideOrderStatisticsActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static ActivityModule_ProvideOrderStatisticsActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // Equivalent to new with the same arguments; kept static so a caller needs no instance to
    // obtain the factory.
    return new ActivityModule_ProvideOrderStatisticsActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  public static OrderStasticsViewModel proxyProvideOrderStatisticsActivity(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    // If provideOrderStatisticsActivity yields null, checkNotNull throws NullPointerException with
    // this message; otherwise its result passes through untouched.
    return Preconditions.checkNotNull(instance.provideOrderStatisticsActivity(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
