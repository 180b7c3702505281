/*
 * Fills in an AddMappingActivity's dependencies after the activity exists. The three providers are
 * stored once at construction. Each injectMembers call then pulls one value from each provider and
 * writes it into the activity. The view model goes first, through the base-activity helper. The
 * shared main view model and the layout manager follow, assigned straight to the activity's fields
 * by the two static setters.
 */
package com.calnelor.store.ui.activity.mappingOptions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMappingActivity_MembersInjector implements MembersInjector<AddMappingActivity> {
  private final Provider<AddMappingViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public AddMappingActivity_MembersInjector(Provider<AddMappingViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<AddMappingActivity> create(
      Provider<AddMappingViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new AddMappingActivity_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(AddMappingActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectMainSharedViewModel(AddMappingActivity instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(AddMappingActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
