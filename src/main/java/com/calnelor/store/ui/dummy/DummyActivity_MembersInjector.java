/*
 * Gives a DummyActivity its view model for Dagger: injectMembers takes one DummyViewModel from the
 * stored provider and writes it through the BaseActivity setter, since that field is declared on
 * the base activity.
 */
package com.calnelor.store.ui.dummy;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DummyActivity_MembersInjector implements MembersInjector<DummyActivity> {
  private final Provider<DummyViewModel> viewModelProvider;

  public DummyActivity_MembersInjector(Provider<DummyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DummyActivity> create(Provider<DummyViewModel> viewModelProvider) {
    return new DummyActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DummyActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
