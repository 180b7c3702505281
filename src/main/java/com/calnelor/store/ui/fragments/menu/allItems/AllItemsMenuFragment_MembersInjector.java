/*
 * Fills the four injected fields of an AllItemsMenuFragment for Dagger: its own view model, a
 * MainSharedViewModel, a LinearLayoutManager and an AllItemsPostsAdapter. Its own view model is
 * written through the BaseFragment setter because that field is declared there, and the other
 * three go through this class's static setters, which write the fields directly. Providers are
 * stored at construction and read only inside injectMembers.
 */
package com.calnelor.store.ui.fragments.menu.allItems;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllItemsMenuFragment_MembersInjector implements MembersInjector<AllItemsMenuFragment> {
  private final Provider<AllItemsMenuViewModel> viewModelProvider;

  /**
   * This is a second view model beside the fragment's own, and whether it is the same instance
   * other screens see depends on the binding behind this provider, not on this class.
   */
  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<AllItemsPostsAdapter> postsAdapterProvider;

  public AllItemsMenuFragment_MembersInjector(Provider<AllItemsMenuViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<AllItemsPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<AllItemsMenuFragment> create(
      Provider<AllItemsMenuViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<AllItemsPostsAdapter> postsAdapterProvider) {
    return new AllItemsMenuFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(AllItemsMenuFragment instance) {
    // Fields are set in the order the providers are declared: the base view model first, then the
    // shared view model, the layout manager and the adapter.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  public static void injectMainSharedViewModel(AllItemsMenuFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(AllItemsMenuFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * Being public and static, these setters can assign a single field without building an injector.
   */
  public static void injectPostsAdapter(AllItemsMenuFragment instance,
      AllItemsPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
