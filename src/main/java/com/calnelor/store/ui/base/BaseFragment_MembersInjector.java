/*
 * Sets the view model field of a BaseFragment for Dagger, generic over the fragment's view model
 * type VM. injectMembers pulls one VM from the provider at call time.
 */
package com.calnelor.store.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel > implements MembersInjector<BaseFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends BaseViewModel > MembersInjector<BaseFragment<VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The dummies and menu fragment injectors also call this static setter, because the field they
   * fill is declared on BaseFragment.
   */
  public static <VM extends BaseViewModel > void injectViewModel(BaseFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }
}
