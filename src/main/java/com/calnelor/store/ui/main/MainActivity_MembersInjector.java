/*
 * Writes a MainActivity's injected fields under Dagger's MembersInjector contract. The providers
 * are kept from construction, and each injectMembers call asks each one for a value, setting the
 * base activity's view model first and the activity's own shared view model second.
 */
package com.calnelor.store.ui.main;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider) {
    return new MainActivity_MembersInjector(viewModelProvider, mainSharedViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
  }

  public static void injectMainSharedViewModel(MainActivity instance,
      MainSharedViewModel mainSharedViewModel) {
    // Direct field write with no null check, so the field must be reachable from this package; a
    // null view model is stored as given, while a null instance throws NullPointerException.
    instance.mainSharedViewModel = mainSharedViewModel;
  }
}
