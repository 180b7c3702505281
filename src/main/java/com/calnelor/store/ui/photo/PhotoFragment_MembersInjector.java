/*
 * Writes a PhotoFragment's injected fields for Dagger. The fragment's view model is set through
 * the base fragment injector, then the shared view model type from the main package is assigned to
 * the fragment's own field.
 */
package com.calnelor.store.ui.photo;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<PhotoViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  public PhotoFragment_MembersInjector(Provider<PhotoViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
  }

  public static MembersInjector<PhotoFragment> create(Provider<PhotoViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider) {
    return new PhotoFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Uses the same kind of MainSharedViewModel provider as MainActivity's injector, so whether
    // fragment and activity end up holding one shared instance depends on how that binding is
    // scoped.
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
  }

  public static void injectMainSharedViewModel(PhotoFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }
}
