/*
 * Produces a DummiesViewModel from FragmentModule whenever get() is called. The factory holds the
 * module plus four providers, for the scheduler provider, composite disposable, network helper and
 * DummyRepository. It reads each provider once per get() and then calls provideDummiesViewModel.
 * Nothing is kept between calls, so any sharing of the view model comes from the module or from a
 * scoped wrapper around this factory.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.DummyRepository;
import com.calnelor.store.ui.dummies.DummiesViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for DummiesViewModel, built with the dummy repository and the common scheduler,
 * disposable and network helper.
 */
public final class FragmentModule_ProvideDummiesViewModelFactory implements Factory<DummiesViewModel> {
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * The one dependency beyond the common three; its provider is asked last in get().
   */
  private final Provider<DummyRepository> dummyRepositoryProvider;

  public FragmentModule_ProvideDummiesViewModelFactory(FragmentModule module,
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

  @Override
  public DummiesViewModel get() {
    // Providers are asked left to right; if one throws, those after it are not asked and no view
    // model is built.
    return proxyProvideDummiesViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), dummyRepositoryProvider.get());
  }

  public static FragmentModule_ProvideDummiesViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DummyRepository> dummyRepositoryProvider) {
    return new FragmentModule_ProvideDummiesViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, dummyRepositoryProvider);
  }

  /**
   * Takes ready values rather than providers, so a caller can build the view model without this
   * factory; a null return from the module throws NullPointerException with the message below.
   */
  public static DummiesViewModel proxyProvideDummiesViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, DummyRepository dummyRepository) {
    return Preconditions.checkNotNull(instance.provideDummiesViewModel(schedulerProvider, compositeDisposable, networkHelper, dummyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
