/*
 * Supplies an OutOfStockMenuViewModel, built by FragmentModule's provideOutOfStockViewModel from
 * five dependencies. The constructor and create just store the module and the providers. Every
 * get() resolves each provider and hands the values to the static proxy method, which calls the
 * module and refuses a null result. Because no instance is kept, repeated get() calls repeat the
 * lookups and the module call.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FragmentModule_ProvideOutOfStockViewModelFactory implements Factory<OutOfStockMenuViewModel> {
  /**
   * Module that performs the construction; it is set once and shared by all get() calls.
   */
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Only stores the providers, so dependency resolution is deferred to get().
   */
  public FragmentModule_ProvideOutOfStockViewModelFactory(FragmentModule module,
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
  public OutOfStockMenuViewModel get() {
    // Providers are queried in the order the module method declares its parameters, so the result
    // is whatever each provider supplies at the moment of the call.
    return proxyProvideOutOfStockViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static FragmentModule_ProvideOutOfStockViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new FragmentModule_ProvideOutOfStockViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Lets callers holding the dependencies skip the providers. A null from the module raises a
   * NullPointerException with the message below rather than being returned.
   */
  public static OutOfStockMenuViewModel proxyProvideOutOfStockViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideOutOfStockViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
