/*
 * Fills three injectable fields of an AddInventoryActivity from their providers, in this order:
 * the activity's view model through the base-activity injector, then the MainSharedViewModel, then
 * the LinearLayoutManager. The static create factory and the per-field inject methods allow the
 * same assignments without holding an injector instance.
 */
package com.calnelor.store.ui.activity.addInventory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInventoryActivity_MembersInjector implements MembersInjector<AddInventoryActivity> {
  private final Provider<AddInventoryViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public AddInventoryActivity_MembersInjector(Provider<AddInventoryViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<AddInventoryActivity> create(
      Provider<AddInventoryViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new AddInventoryActivity_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(AddInventoryActivity instance) {
    // Each provider's get() is called once per injectMembers call, so whether two activities share
    // a MainSharedViewModel depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectMainSharedViewModel(AddInventoryActivity instance,
      MainSharedViewModel mainSharedViewModel) {
    // These direct writes need mainSharedViewModel and linearLayoutManager to be non-private
    // members reachable from this package. Nothing here checks the value, so a null is stored as
    // given.
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(AddInventoryActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
