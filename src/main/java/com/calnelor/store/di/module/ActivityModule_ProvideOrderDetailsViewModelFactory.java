/*
 * Produces an OrderDetailsViewModel by resolving five Providers (scheduler, composite disposable,
 * network helper, user repository, post repository) and passing the values to
 * ActivityModule.provideOrderDetailsViewModel. Construction, whether direct or through create,
 * only records the module and the Providers. Resolution happens each time get is called, and the
 * static proxy then checks that the module did not hand back null before the view model is
 * returned.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideOrderDetailsViewModelFactory implements Factory<OrderDetailsViewModel> {
  /**
   * Fixed at construction; all view models built by this factory come from this one module
   * instance.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ActivityModule_ProvideOrderDetailsViewModelFactory(ActivityModule module,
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
  public OrderDetailsViewModel get() {
    // Nothing is memoised here: every call reads each Provider again, left to right, and invokes
    // the module method again, so whether two calls share a dependency instance depends on how
    // that Provider was bound.
    return proxyProvideOrderDetailsViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static ActivityModule_ProvideOrderDetailsViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // Static entry that just wraps the constructor; argument order must match the module method's
    // parameter order used in get.
    return new ActivityModule_ProvideOrderDetailsViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  public static OrderDetailsViewModel proxyProvideOrderDetailsViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    // The proxy can also be called with already resolved values; a null from the module triggers a
    // NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideOrderDetailsViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
