/*
 * Fills the dependency fields of a NewOrdersFragment from four Dagger providers. The providers are
 * kept by create or the constructor. injectMembers takes one value from each and hands it to a
 * static setter. The view model goes through the BaseFragment injector, and the shared view model,
 * layout manager and adapter are assigned here.
 */
package com.calnelor.store.ui.fragments.orders.newOrders;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.orders.newOrders.posts.NewOrdersAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrdersFragment_MembersInjector implements MembersInjector<NewOrdersFragment> {
  private final Provider<NewOrdersViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  /**
   * Supplies a NewOrdersAdapter, which injectPostsAdapter stores in the fragment's postsAdapter
   * field.
   */
  private final Provider<NewOrdersAdapter> postsAdapterProvider;

  public NewOrdersFragment_MembersInjector(
      Provider<NewOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<NewOrdersAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<NewOrdersFragment> create(
      Provider<NewOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<NewOrdersAdapter> postsAdapterProvider) {
    return new NewOrdersFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  /**
   * Sets the base-class view model before the fragment's own fields. Each provider is asked once
   * per call, so sharing between fragments depends on the provider bindings.
   */
  @Override
  public void injectMembers(NewOrdersFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  /**
   * These setters assign fragment fields directly, so those fields must stay visible to this
   * package. They may also be called alone with already resolved values.
   */
  public static void injectMainSharedViewModel(NewOrdersFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(NewOrdersFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(NewOrdersFragment instance,
      NewOrdersAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
