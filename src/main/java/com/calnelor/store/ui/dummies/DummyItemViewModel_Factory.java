/*
 * Builds DummyItemViewModel instances for Dagger from a scheduler provider, a CompositeDisposable
 * and a NetworkHelper. get resolves the three providers at call time and passes their values to
 * the constructor in that fixed order, while newDummyItemViewModel takes the same three values
 * already resolved. create is a static shortcut for the constructor, which only stores the
 * providers.
 */
package com.calnelor.store.ui.dummies;

import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DummyItemViewModel_Factory implements Factory<DummyItemViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public DummyItemViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public DummyItemViewModel get() {
    // Every get call asks each provider anew, so whether two view models share a
    // CompositeDisposable depends on how that type is bound.
    return new DummyItemViewModel(schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get());
  }

  public static DummyItemViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new DummyItemViewModel_Factory(schedulerProvider, compositeDisposableProvider, networkHelperProvider);
  }

  public static DummyItemViewModel newDummyItemViewModel(SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkHelper networkHelper) {
    return new DummyItemViewModel(schedulerProvider, compositeDisposable, networkHelper);
  }
}
