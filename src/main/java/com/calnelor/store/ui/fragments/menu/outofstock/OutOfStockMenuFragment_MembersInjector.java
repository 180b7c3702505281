/*
 * Fills the dependency fields of an OutOfStockMenuFragment from four Dagger providers. The
 * providers are kept by create or the constructor. Each injectMembers call then takes one value
 * from each provider and passes it to a static setter. The view model goes through the
 * BaseFragment injector, and the other three fields are assigned here.
 */
package com.calnelor.store.ui.fragments.menu.outofstock;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.menu.outofstock.posts.OutOfStockPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutOfStockMenuFragment_MembersInjector implements MembersInjector<OutOfStockMenuFragment> {
  /**
   * Supplies the fragment's view model, which is written through the base-class injector rather
   * than by a setter in this class.
   */
  private final Provider<OutOfStockMenuViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<OutOfStockPostsAdapter> postsAdapterProvider;

  public OutOfStockMenuFragment_MembersInjector(
      Provider<OutOfStockMenuViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<OutOfStockPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<OutOfStockMenuFragment> create(
      Provider<OutOfStockMenuViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<OutOfStockPostsAdapter> postsAdapterProvider) {
    return new OutOfStockMenuFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  /**
   * Sets the base-class view model first, then the fragment's own three fields. Each provider's
   * get runs once per call, so whether a value is fresh or shared depends on how that provider is
   * bound.
   */
  @Override
  public void injectMembers(OutOfStockMenuFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  /**
   * These static setters write the field directly, so the fragment field must stay visible to this
   * package, or this class will not compile. They can also be called alone with values the caller
   * already holds.
   */
  public static void injectMainSharedViewModel(OutOfStockMenuFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(OutOfStockMenuFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * Stores the OutOfStockPostsAdapter in the fragment's postsAdapter field, the same field the
   * provider above feeds during injectMembers.
   */
  public static void injectPostsAdapter(OutOfStockMenuFragment instance,
      OutOfStockPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
