package com.calnelor.store.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the view model type so one injector class serves every BaseActivity subclass, with
 * the type fixed by the caller's provider.
 */
public final class BaseActivity_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseActivity<VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseActivity_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Keeps the provider without calling it; the view model is fetched only in injectMembers.
   */
  public static <VM extends BaseViewModel> MembersInjector<BaseActivity<VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseActivity_MembersInjector<VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM> instance) {
    // Each injection asks the provider again, so the instance set is whatever the provider's scope
    // yields.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly; the subclasses' injectors call this to set the inherited member.
   */
  public static <VM extends BaseViewModel> void injectViewModel(BaseActivity<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }
}
