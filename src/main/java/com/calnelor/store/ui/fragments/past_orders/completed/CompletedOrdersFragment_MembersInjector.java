/*
 * Injects a CompletedOrdersFragment with its view model, the shared main view model, a
 * LinearLayoutManager and a RejectedPostsAdapter. The constructor or create only stores the four
 * providers. When injectMembers runs, it takes one value from each provider, gives the view model
 * to the base fragment injector and passes the rest to the static setters here. Those setters
 * assign the fragment's fields directly, so the fields must stay visible within this package.
 */
package com.calnelor.store.ui.fragments.past_orders.completed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedOrdersFragment_MembersInjector implements MembersInjector<CompletedOrdersFragment> {
  private final Provider<CompletedOrdersViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RejectedPostsAdapter> postsAdapterProvider;

  public CompletedOrdersFragment_MembersInjector(
      Provider<CompletedOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<RejectedPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<CompletedOrdersFragment> create(
      Provider<CompletedOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<RejectedPostsAdapter> postsAdapterProvider) {
    return new CompletedOrdersFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(CompletedOrdersFragment instance) {
    // Values are requested in declaration order on every call; whether fragments share an instance
    // is decided by each binding's scope, not here.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  /**
   * Static and public so one field can be set from an instance already in hand, bypassing the
   * providers; the value is stored without a null check.
   */
  public static void injectMainSharedViewModel(CompletedOrdersFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(CompletedOrdersFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(CompletedOrdersFragment instance,
      RejectedPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
