/*
 * Supplies a ProfileViewModel built by FragmentModule from four dependencies; unlike the order
 * view models, it takes no post repository. The constructor and create only store the module and
 * the providers. Each get() resolves the four providers and hands them to the static proxy method,
 * which calls the module and rejects null. Nothing is cached, so each get() repeats the work.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.profile.ProfileViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FragmentModule_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  /**
   * Module that performs the construction; it is set once and used on every get().
   */
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the four providers without resolving any of them.
   */
  public FragmentModule_ProvideProfileViewModelFactory(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolves scheduler, disposable container, network helper and user repository in that order,
    // matching the module method's parameters.
    return proxyProvideProfileViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get());
  }

  public static FragmentModule_ProvideProfileViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FragmentModule_ProvideProfileViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies. A null from provideProfileViewModel becomes a
   * NullPointerException carrying the message below.
   */
  public static ProfileViewModel proxyProvideProfileViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.provideProfileViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
