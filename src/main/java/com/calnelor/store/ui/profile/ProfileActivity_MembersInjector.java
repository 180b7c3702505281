/*
 * Injects a ProfileActivity with its single dependency: each injectMembers call asks the stored
 * provider for a ProfileViewModel and hands it to the base activity injector's injectViewModel.
 */
package com.calnelor.store.ui.profile;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileViewModel> viewModelProvider;

  public ProfileActivity_MembersInjector(Provider<ProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileViewModel> viewModelProvider) {
    // The constructor and this factory only keep the provider, so no view model is requested until
    // injection.
    return new ProfileActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
