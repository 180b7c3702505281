/*
 * Fills the injectable fields of an OnGoingFragment for Dagger: the constructor stores four
 * providers, and each injectMembers call takes one value from every provider and assigns it to the
 * fragment. The view model goes through BaseFragment_MembersInjector because that field is set by
 * the base fragment's injector. The shared view model, layout manager and posts adapter are
 * written directly into fields of the fragment, which this same-package class can reach.
 */
package com.calnelor.store.ui.fragments.orders.onGoing;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.orders.onGoing.posts.OnGoingPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state is the four final providers, so one instance can inject any number of fragments.
 * Each fragment receives whatever each provider's get() returns at that moment.
 */
public final class OnGoingFragment_MembersInjector implements MembersInjector<OnGoingFragment> {
  private final Provider<OnGoingTabViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<OnGoingPostsAdapter> postsAdapterProvider;

  public OnGoingFragment_MembersInjector(Provider<OnGoingTabViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<OnGoingPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  /**
   * Returns the instance typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<OnGoingFragment> create(
      Provider<OnGoingTabViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<OnGoingPostsAdapter> postsAdapterProvider) {
    return new OnGoingFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(OnGoingFragment instance) {
    // The base-class view model is assigned first, then the three subclass fields. If a provider
    // throws, the fields assigned before it stay set and the later ones stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  /**
   * Being static, this sets one field without needing an injector instance; injectMembers uses it
   * for the same assignment.
   */
  public static void injectMainSharedViewModel(OnGoingFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(OnGoingFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(OnGoingFragment instance, OnGoingPostsAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
