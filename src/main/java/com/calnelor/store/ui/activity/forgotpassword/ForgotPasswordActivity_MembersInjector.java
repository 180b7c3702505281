/*
 * Injects a ForgotPasswordActivity by taking one ForgotPasswordViewModel from its provider and
 * passing it to the base-activity injector. No other field is set.
 */
package com.calnelor.store.ui.activity.forgotpassword;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    return new ForgotPasswordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The provider is asked on every call, so injecting twice may assign a different view model
    // instance, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
