/*
 * Supplies AddVariantViewModel instances by delegating to
 * ActivityModule.provideAddVAriantViewModel with five dependencies. On each get(), the scheduler
 * provider, composite disposable, network helper, user repository and post repository are fetched
 * from their providers. They then go to the static proxy, which invokes the module and null-checks
 * what it returns. No instance is kept, so repeated get() calls each reach the module again.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.addVariant.AddVariantViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddVAriantViewModelFactory implements Factory<AddVariantViewModel> {
  /**
   * The module that builds the view model; a null module surfaces as a NullPointerException when
   * the proxy calls it.
   */
  private final ActivityModule module;

  /**
   * Like the other provider fields, read only inside get(), so resolution is deferred until a view
   * model is needed.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Just records the module and the five providers; nothing is resolved here.
   */
  public ActivityModule_ProvideAddVAriantViewModelFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so schedulers come first and the post repository last;
   * a failure in any provider stops the call before the module runs.
   */
  @Override
  public AddVariantViewModel get() {
    return proxyProvideAddVAriantViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static entry point that simply calls the constructor with the same arguments.
   */
  public static ActivityModule_ProvideAddVAriantViewModelFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideAddVAriantViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Works from already-resolved dependencies, so it can be used without a factory object;
   * checkNotNull turns a null module result into a NullPointerException carrying the quoted
   * message.
   */
  public static AddVariantViewModel proxyProvideAddVAriantViewModel(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, UserRepository userRepository, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideAddVAriantViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
