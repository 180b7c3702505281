/*
 * Fills the dependency fields of a RejectedOrdersFragment for Dagger. The four providers are
 * stored at construction, and each injectMembers call asks every one of them for a single value
 * and writes it straight into the fragment. The view model goes through
 * BaseFragment_MembersInjector, so the base class field is set before the three fields the
 * fragment declares itself. The static inject helpers set one field at a time without needing an
 * injector instance.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter;
import com.calnelor.store.ui.main.MainSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectedOrdersFragment_MembersInjector implements MembersInjector<RejectedOrdersFragment> {
  /**
   * Supplies the view model typed as RejectedOrdersViewModel, but it is stored through the base
   * fragment's injector rather than a field set here.
   */
  private final Provider<RejectedOrdersViewModel> viewModelProvider;

  private final Provider<MainSharedViewModel> mainSharedViewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RejectedPostsAdapter> postsAdapterProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the injector costs
   * nothing until injectMembers runs.
   */
  public RejectedOrdersFragment_MembersInjector(
      Provider<RejectedOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<RejectedPostsAdapter> postsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainSharedViewModelProvider = mainSharedViewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  public static MembersInjector<RejectedOrdersFragment> create(
      Provider<RejectedOrdersViewModel> viewModelProvider,
      Provider<MainSharedViewModel> mainSharedViewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<RejectedPostsAdapter> postsAdapterProvider) {
    // Returns a fresh injector on each call; it adds nothing beyond the constructor but lets
    // callers depend on the MembersInjector interface.
    return new RejectedOrdersFragment_MembersInjector(viewModelProvider, mainSharedViewModelProvider, linearLayoutManagerProvider, postsAdapterProvider);
  }

  @Override
  public void injectMembers(RejectedOrdersFragment instance) {
    // Runs first, so the base fragment's view model is in place before the subclass fields below
    // are assigned.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Each provider is asked once per injection, so injecting the same fragment twice replaces
    // every field with whatever the providers return the second time.
    injectMainSharedViewModel(instance, mainSharedViewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPostsAdapter(instance, postsAdapterProvider.get());
  }

  public static void injectMainSharedViewModel(RejectedOrdersFragment instance,
      MainSharedViewModel mainSharedViewModel) {
    // A plain assignment from outside the class, which compiles only because the field is not
    // private and this injector sits in the fragment's package; a null instance throws
    // NullPointerException here.
    instance.mainSharedViewModel = mainSharedViewModel;
  }

  public static void injectLinearLayoutManager(RejectedOrdersFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPostsAdapter(RejectedOrdersFragment instance,
      RejectedPostsAdapter postsAdapter) {
    // Whether two fragments share one RejectedPostsAdapter depends on how that binding is scoped,
    // not on this code.
    instance.postsAdapter = postsAdapter;
  }
}
