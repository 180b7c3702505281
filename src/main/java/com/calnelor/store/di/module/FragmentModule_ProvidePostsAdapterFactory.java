/*
 * Supplies a PostsAdapter by calling FragmentModule's parameterless provide method on every get(),
 * with no caching. The constructor and create only keep the module.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.ui.home.posts.PostsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvidePostsAdapterFactory implements Factory<PostsAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvidePostsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PostsAdapter get() {
    return proxyProvidePostsAdapter(module);
  }

  public static FragmentModule_ProvidePostsAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvidePostsAdapterFactory(module);
  }

  /**
   * A null from the module surfaces as a NullPointerException with the message below.
   */
  public static PostsAdapter proxyProvidePostsAdapter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.providePostsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
