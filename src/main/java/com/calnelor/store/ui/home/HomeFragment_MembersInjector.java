/*
 * Fills the dependency fields of a HomeFragment for Dagger. Each injectMembers call asks the four
 * stored providers for one value each and writes them into the fragment. The view model is set
 * first through BaseFragment_MembersInjector, and the shared view model, layout manager and
 * PostsAdapter follow through the static helpers, which can also set a single field on their own.
 */
package com.calnelor.store.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.home.posts.PostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<PostsAdapter> postsAdapterProvider;

  /**
   * Only keeps the providers; no value is created until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<HomeViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PostsAdapter> postsAdapterProvider) {
    // Returns a new injector on each call; it adds nothing beyond the constructor.
    return new HomeFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Runs before the subclass fields, so the base fragment's view model is already present when
    // they are assigned.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    // A LinearLayoutManager can be attached to only one RecyclerView at a time, so this binding
    // must yield a separate instance for each fragment that uses it.
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  public static void injectMainSharedViewModel(HomeFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    // A direct field write that compiles only because the field is not private and shares this
    // package; a null instance throws NullPointerException.
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(HomeFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(HomeFragment instance, PostsAdapter postsAdapter) {
    // Overwrites any adapter the fragment already holds, so calling it after the list is set up
    // leaves the RecyclerView bound to the old adapter.
    instance.postsAdapter = postsAdapter;
  }
}
