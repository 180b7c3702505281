/*
 * Injects a CancelOrdersFragment with its view model, the shared main view model, a
 * LinearLayoutManager and a RejectedPostsAdapter. The constructor and create only store four
 * providers. When injectMembers runs, it pulls one value from each provider, hands the view model
 * to the base fragment injector and passes the other three to the static setters below. Those
 * setters write the fragment's fields directly, so the fields must be reachable from this package
 * and cannot be private.
 */
package com.calnelor.store.ui.fragments.past_orders.cancelled;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrdersFragment_MembersInjector implements MembersInjector<CancelOrdersFragment> {
  private final Provider<CancelOrdersViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RejectedPostsAdapter> postsAdapterProvider;

  public CancelOrdersFragment_MembersInjector(Provider<CancelOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<RejectedPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<CancelOrdersFragment> create(
      Provider<CancelOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<RejectedPostsAdapter> postsAdapterProvider) {
    return new CancelOrdersFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(CancelOrdersFragment instance) {
    // Each provider is read once per call, so whether two fragments share an instance is decided
    // by how the binding is scoped, not by this class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  /**
   * Public and static so a single field can be set from an instance already in hand without going
   * through the providers; the value is stored without a null check.
   */
  public static void injectMainSharedViewModel(CancelOrdersFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(CancelOrdersFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(CancelOrdersFragment instance,
      RejectedPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
