/*
 * Fills the injectable fields of a PickedUpFragment for Dagger. The constructor keeps four
 * providers, and every injectMembers call asks each one for a value. The tab view model goes
 * through BaseFragment_MembersInjector because that field is set by the base fragment's injector.
 * The shared view model, layout manager and picked-up posts adapter are stored directly into
 * fields this same-package class can access.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.orders.pickedUp.posts.PickedUpPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state is the final providers, so a single instance can inject many fragments. Each
 * fragment gets whatever each provider's get() yields at the time of injection.
 */
public final class PickedUpFragment_MembersInjector implements MembersInjector<PickedUpFragment> {
  private final Provider<PickedUpTabViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<PickedUpPostsAdapter> postsAdapterProvider;

  public PickedUpFragment_MembersInjector(Provider<PickedUpTabViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PickedUpPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  /**
   * Returns the instance typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<PickedUpFragment> create(
      Provider<PickedUpTabViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PickedUpPostsAdapter> postsAdapterProvider) {
    return new PickedUpFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(PickedUpFragment instance) {
    // The base-class field is assigned first, then the subclass fields in declaration order. A
    // provider that throws stops the sequence, leaving the later fields unassigned.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  /**
   * Static, so this single field can be set without an injector instance; injectMembers reuses it
   * for the same assignment.
   */
  public static void injectMainSharedViewModel(PickedUpFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(PickedUpFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(PickedUpFragment instance,
      PickedUpPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
