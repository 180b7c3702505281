/*
 * Supplies ForgotPasswordViewModel instances from ActivityModule.provideForgotPasswordActivity
 * using four dependencies. Each get() pulls the scheduler provider, composite disposable, network
 * helper and post repository from their providers, in that order. It then sends them through the
 * static proxy, which calls the module and rejects null. Since nothing is cached here, every get()
 * makes a new module call.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideForgotPasswordActivityFactory implements Factory<ForgotPasswordViewModel> {
  /**
   * The module that builds the view model; a null value surfaces as a NullPointerException inside
   * the proxy.
   */
  private final ActivityModule module;

  /**
   * Provider fields are read only in get(), so resolution happens per request rather than at
   * construction.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Holds on to the module and four providers; none is queried yet.
   */
  public ActivityModule_ProvideForgotPasswordActivityFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * Java's left-to-right argument evaluation fixes the order in which the providers are queried;
   * an exception from one of them stops the call before the module runs.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return proxyProvideForgotPasswordActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Static helper that passes its arguments unchanged to the constructor.
   */
  public static ActivityModule_ProvideForgotPasswordActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ActivityModule_ProvideForgotPasswordActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, postRepositoryProvider);
  }

  /**
   * Usable with already-resolved dependencies and no factory object; a null module result makes
   * checkNotNull throw NullPointerException carrying the quoted message.
   */
  public static ForgotPasswordViewModel proxyProvideForgotPasswordActivity(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, PostRepository postRepository) {
    return Preconditions.checkNotNull(instance.provideForgotPasswordActivity(schedulerProvider, compositeDisposable, networkHelper, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
