/*
 * Injects an OtpVerificationActivity with an OtpVerificatonViewModel taken from the stored
 * provider, and leaves the field write to the base-activity injector.
 */
package com.calnelor.store.ui.activity.forgotpassword.otpVerification;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpVerificationActivity_MembersInjector implements MembersInjector<OtpVerificationActivity> {
  private final Provider<OtpVerificatonViewModel> viewModelProvider;

  public OtpVerificationActivity_MembersInjector(
      Provider<OtpVerificatonViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OtpVerificationActivity> create(
      Provider<OtpVerificatonViewModel> viewModelProvider) {
    return new OtpVerificationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OtpVerificationActivity instance) {
    // Sets the view model field inherited from the base activity rather than a field declared on
    // this activity.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
