/*
 * Supplies an OnGoingTabViewModel by passing five resolved dependencies to FragmentModule's
 * provide method. Creating the factory, through create or the constructor, only records the module
 * and the providers. The lookups happen in get(), which forwards the values to the static proxy
 * method, and that method enforces a non-null result. Each get() repeats both the lookups and the
 * module call, because this class stores no built instance.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingTabViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FragmentModule_ProvideOnGoingTabViewModelFactory implements Factory<OnGoingTabViewModel> {
  /**
   * Module that builds the view model; it is held for the factory's lifetime and used on each
   * get().
   */
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Nothing is resolved here; the providers are kept so that get() can ask them at request time.
   */
  public FragmentModule_ProvideOnGoingTabViewModelFactory(FragmentModule module,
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
  public OnGoingTabViewModel get() {
    // Arguments are resolved left to right in the module method's parameter order: scheduler,
    // disposable container, network helper, user repository, post repository.
    return proxyProvideOnGoingTabViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static FragmentModule_ProvideOnGoingTabViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new FragmentModule_ProvideOnGoingTabViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Static entry point for code that already holds the dependencies. A null from
   * provideOnGoingTabViewModel becomes a NullPointerException with the message below.
   */
  public static OnGoingTabViewModel proxyProvideOnGoingTabViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideOnGoingTabViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
