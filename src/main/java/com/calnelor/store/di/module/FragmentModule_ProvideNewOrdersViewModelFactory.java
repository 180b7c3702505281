/*
 * Supplies a NewOrdersViewModel to the dependency graph by having FragmentModule build it from
 * five dependencies. The constructor and create only store the module and the providers. Each
 * get() then resolves all five providers and passes the values to the static proxy method, which
 * calls the module and rejects a null result. Nothing is cached here, so every get() repeats the
 * lookups and the module call.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FragmentModule_ProvideNewOrdersViewModelFactory implements Factory<NewOrdersViewModel> {
  /**
   * Module whose provideNewOrdersViewModel does the actual construction; it is fixed at creation
   * and reused by every get().
   */
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public FragmentModule_ProvideNewOrdersViewModelFactory(FragmentModule module,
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
  public NewOrdersViewModel get() {
    // Resolves the providers in the same order as the module method's parameters, then delegates,
    // so each call gets whatever each provider hands out at that moment.
    return proxyProvideNewOrdersViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static FragmentModule_ProvideNewOrdersViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new FragmentModule_ProvideNewOrdersViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Callers that already hold the five dependencies can use this directly and skip the providers.
   * If the module returns null, a NullPointerException with the message below is thrown instead of
   * null reaching the caller.
   */
  public static NewOrdersViewModel proxyProvideNewOrdersViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideNewOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
