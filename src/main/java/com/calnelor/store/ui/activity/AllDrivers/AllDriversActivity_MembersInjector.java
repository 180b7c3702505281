/*
 * Fills the injectable fields of an AllDriversActivity. The view model goes through the shared
 * base-activity injector, and the LinearLayoutManager is assigned by this class. injectMembers
 * fetches each value from its provider at call time, so every call gets whatever the providers
 * return at that moment.
 */
package com.calnelor.store.ui.activity.AllDrivers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllDriversActivity_MembersInjector implements MembersInjector<AllDriversActivity> {
  private final Provider<AllDriversViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public AllDriversActivity_MembersInjector(Provider<AllDriversViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<AllDriversActivity> create(
      Provider<AllDriversViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new AllDriversActivity_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(AllDriversActivity instance) {
    // The base-class field is set first, then the activity's own field, and each provider is asked
    // once per injectMembers call.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(AllDriversActivity instance,
      LinearLayoutManager linearLayoutManager) {
    // Writes the field directly, so linearLayoutManager must stay non-private and reachable from
    // this package.
    instance.linearLayoutManager = linearLayoutManager;
  }
}
