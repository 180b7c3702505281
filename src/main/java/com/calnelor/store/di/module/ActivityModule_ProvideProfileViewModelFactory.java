/*
 * Supplies a ProfileViewModel by resolving Providers for a scheduler, composite disposable,
 * network helper and user repository and passing them to ActivityModule.provideProfileViewModel.
 * Storing the Providers at construction defers every lookup until get. get hands the values to the
 * static proxy, which holds the null check on the module's result.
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

public final class ActivityModule_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  /**
   * Reused by every get, so all ProfileViewModels built here come from one module object.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ActivityModule_ProvideProfileViewModelFactory(ActivityModule module,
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
    // Each Provider is read again on every call, left to right, and the module method runs again;
    // the factory keeps none of the resolved values.
    return proxyProvideProfileViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get());
  }

  public static ActivityModule_ProvideProfileViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Equivalent to the constructor, taking the same five references in the same order.
    return new ActivityModule_ProvideProfileViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider);
  }

  public static ProfileViewModel proxyProvideProfileViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository) {
    // A null from provideProfileViewModel makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideProfileViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
