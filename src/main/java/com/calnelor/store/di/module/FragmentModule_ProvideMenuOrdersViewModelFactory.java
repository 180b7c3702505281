/*
 * Creates a MenuOrdersViewModel from FragmentModule on every get(), drawing the scheduler
 * provider, composite disposable and network helper from stored providers at that moment. create()
 * wraps the constructor, and the static proxy runs the module call for callers that hold plain
 * values. Whether repeated calls return one view model or several is left to the module's method.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.fragments.menu.MenuOrdersViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for MenuOrdersViewModel, kept in the fragment's ViewModelStore.
 */
public final class FragmentModule_ProvideMenuOrdersViewModelFactory implements Factory<MenuOrdersViewModel> {
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Keeps the four references only; no provider is called during construction, so a failing
   * provider shows up at the first get().
   */
  public FragmentModule_ProvideMenuOrdersViewModelFactory(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public MenuOrdersViewModel get() {
    // Arguments are read in declaration order, so a failure in the scheduler provider leaves the
    // other two providers untouched.
    return proxyProvideMenuOrdersViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get());
  }

  public static FragmentModule_ProvideMenuOrdersViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new FragmentModule_ProvideMenuOrdersViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider);
  }

  public static MenuOrdersViewModel proxyProvideMenuOrdersViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper) {
    // Rejects a null from provideMenuOrdersViewModel with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideMenuOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
