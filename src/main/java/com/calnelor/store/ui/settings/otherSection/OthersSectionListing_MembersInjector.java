/*
 * Supplies an OthersSectionListing with its view model and a LinearLayoutManager. The providers
 * are stored at construction and read only when injectMembers runs; the view model goes through
 * the base activity injector first, then the layout manager is assigned to the listing's own
 * field.
 */
package com.calnelor.store.ui.settings.otherSection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OthersSectionListing_MembersInjector implements MembersInjector<OthersSectionListing> {
  private final Provider<OtherSectionViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public OthersSectionListing_MembersInjector(Provider<OtherSectionViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<OthersSectionListing> create(
      Provider<OtherSectionViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new OthersSectionListing_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(OthersSectionListing instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(OthersSectionListing instance,
      LinearLayoutManager linearLayoutManager) {
    // Direct field write with no null check; the field must be visible from this package, and a
    // null instance throws NullPointerException.
    instance.linearLayoutManager = linearLayoutManager;
  }
}
