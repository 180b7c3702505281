/*
 * Populates a DummiesFragment's three injected fields for Dagger: its view model, a
 * LinearLayoutManager and a DummiesAdapter. The view model goes through the BaseFragment setter
 * because that field lives in the base class, while the other two are set by this class's own
 * static setters. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs.
 */
package com.calnelor.store.ui.dummies;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DummiesFragment_MembersInjector implements MembersInjector<DummiesFragment> {
  private final Provider<DummiesViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DummiesAdapter> dummiesAdapterProvider;

  public DummiesFragment_MembersInjector(Provider<DummiesViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<DummiesAdapter> dummiesAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dummiesAdapterProvider = dummiesAdapterProvider;
  }

  public static MembersInjector<DummiesFragment> create(
      Provider<DummiesViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<DummiesAdapter> dummiesAdapterProvider) {
    return new DummiesFragment_MembersInjector(viewModelProvider, linearLayoutManagerProvider, dummiesAdapterProvider);
  }

  @Override
  public void injectMembers(DummiesFragment instance) {
    // The order is view model, then layout manager, then adapter, and each provider is asked once
    // per call, so every injection takes a new get() from each of them.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDummiesAdapter(instance, dummiesAdapterProvider.get());
  }

  public static void injectLinearLayoutManager(DummiesFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDummiesAdapter(DummiesFragment instance, DummiesAdapter dummiesAdapter) {
    instance.dummiesAdapter = dummiesAdapter;
  }
}
