/*
 * Supplies DummyViewModel instances by having ActivityModule.provideDummyViewModel build one from
 * four dependencies. Each get() fetches the scheduler provider, composite disposable, network
 * helper and dummy repository from their providers. It then passes them through the static proxy,
 * which calls the module and rejects a null result. Nothing is cached, so every get() triggers a
 * fresh module call.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.DummyRepository;
import com.calnelor.store.ui.dummy.DummyViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideDummyViewModelFactory implements Factory<DummyViewModel> {
  /**
   * Module that builds the view model; a null module leads to a NullPointerException when the
   * proxy invokes it.
   */
  private final ActivityModule module;

  /**
   * Read only in get(), so the dependency is resolved on demand for each request.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<DummyRepository> dummyRepositoryProvider;

  /**
   * Stores the module and four providers without querying them.
   */
  public ActivityModule_ProvideDummyViewModelFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DummyRepository> dummyRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.dummyRepositoryProvider = dummyRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the four providers run in declared order; an
   * exception in any of them skips the module call.
   */
  @Override
  public DummyViewModel get() {
    return proxyProvideDummyViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), dummyRepositoryProvider.get());
  }

  /**
   * Static shortcut that forwards to the constructor.
   */
  public static ActivityModule_ProvideDummyViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DummyRepository> dummyRepositoryProvider) {
    return new ActivityModule_ProvideDummyViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, dummyRepositoryProvider);
  }

  /**
   * Lets callers with resolved dependencies build the view model without a factory; checkNotNull
   * throws NullPointerException with the quoted message if the module returns null.
   */
  public static DummyViewModel proxyProvideDummyViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, DummyRepository dummyRepository) {
    return Preconditions.checkNotNull(instance.provideDummyViewModel(schedulerProvider, compositeDisposable, networkHelper, dummyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
