/*
 * Fills the injectable fields of an AddVariantActivity. The view model goes through the
 * base-activity injector, and this class's own static helpers assign the MainSharedViewModel and
 * the LinearLayoutManager. The providers are held until injectMembers runs, and each one is asked
 * exactly once per call.
 */
package com.calnelor.store.ui.activity.addVariant;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVariantActivity_MembersInjector implements MembersInjector<AddVariantActivity> {
  private final Provider<AddVariantViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public AddVariantActivity_MembersInjector(Provider<AddVariantViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<AddVariantActivity> create(
      Provider<AddVariantViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new AddVariantActivity_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(AddVariantActivity instance) {
    // The inherited view model is set before the activity's own fields, in the same order in which
    // the providers are asked.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectMainSharedViewModel(AddVariantActivity instance,
      MainSharedViewModel mainSharedViewModel) {
    // Assigns straight to the activity field, so renaming the field or making it private breaks
    // this class.
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(AddVariantActivity instance,
      LinearLayoutManager linearLayoutManager) {
    // This is the same direct assignment. Passing null stores null, since nothing here checks the
    // value.
    instance.linearLayoutManager = linearLayoutManager;
  }
}
