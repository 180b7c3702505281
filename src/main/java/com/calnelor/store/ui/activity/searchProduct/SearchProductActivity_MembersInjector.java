/*
 * Wires a SearchProductActivity with its view model, a posts adapter and a layout manager. The
 * providers are stored at construction. injectMembers draws one value from each, hands the view
 * model to the base-activity helper and writes the adapter and layout manager straight into the
 * activity's fields through the static setters.
 */
package com.calnelor.store.ui.activity.searchProduct;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseActivity_MembersInjector;
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductActivity_MembersInjector implements MembersInjector<SearchProductActivity> {
  private final Provider<SearchProductViewModel> viewModelProvider;

  private final Provider<AllItemsPostsAdapter> postsAdapterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public SearchProductActivity_MembersInjector(Provider<SearchProductViewModel> viewModelProvider,
      Provider<AllItemsPostsAdapter> postsAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.postsAdapterProvider = postsAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<SearchProductActivity> create(
      Provider<SearchProductViewModel> viewModelProvider,
      Provider<AllItemsPostsAdapter> postsAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new SearchProductActivity_MembersInjector(viewModelProvider, postsAdapterProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(SearchProductActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, which also lets a caller set just the adapter
   * without an injector.
   */
  public static void injectPostsAdapter(SearchProductActivity instance,
      AllItemsPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }

  public static void injectLinearLayoutManager(SearchProductActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
