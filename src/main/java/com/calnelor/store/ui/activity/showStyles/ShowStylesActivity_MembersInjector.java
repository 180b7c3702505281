/*
 * Provides a ShowStylesActivity with its view model, the shared main view model and a layout
 * manager. The constructor captures the three providers, and injectMembers asks each one for a
 * value in turn. It passes the view model to the base-activity helper and then assigns the
 * remaining two directly to the activity's fields using the static setters.
 */
package com.calnelor.store.ui.activity.showStyles;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowStylesActivity_MembersInjector implements MembersInjector<ShowStylesActivity> {
  private final Provider<ShowStylesViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public ShowStylesActivity_MembersInjector(Provider<ShowStylesViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<ShowStylesActivity> create(
      Provider<ShowStylesViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new ShowStylesActivity_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ShowStylesActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectMainSharedViewModel(ShowStylesActivity instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  /**
   * Writes the field as given, null included, and can be used on its own to swap the layout
   * manager without running full injection.
   */
  public static void injectLinearLayoutManager(ShowStylesActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
