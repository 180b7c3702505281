/*
 * Builds an OtpVerificatonViewModel via ActivityModule.provideOtpVerificationActivity from four
 * dependencies: scheduler, composite disposable, network helper and post repository, with no user
 * repository involved. The Providers are captured when the factory is made and are first read in
 * get. get passes their values to the static proxy, which calls the module and rejects a null
 * return.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.ui.activity.forgotpassword.otpVerification.OtpVerificatonViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideOtpVerificationActivityFactory implements Factory<OtpVerificatonViewModel> {
  /**
   * One module instance for the factory's whole life; every OTP verification view model comes from
   * it.
   */
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ActivityModule_ProvideOtpVerificationActivityFactory(ActivityModule module,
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

  @Override
  public OtpVerificatonViewModel get() {
    // Each call reads the four Providers again, scheduler first and post repository last, and asks
    // the module for a new result; nothing is cached between calls.
    return proxyProvideOtpVerificationActivity(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), postRepositoryProvider.get());
  }

  public static ActivityModule_ProvideOtpVerificationActivityFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // Only wraps the constructor; the four Providers must be passed in the order the module method
    // takes them.
    return new ActivityModule_ProvideOtpVerificationActivityFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, postRepositoryProvider);
  }

  public static OtpVerificatonViewModel proxyProvideOtpVerificationActivity(ActivityModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkHelper networkHelper, PostRepository postRepository) {
    // checkNotNull turns a null result into a NullPointerException with this message, so get
    // either returns a view model or throws.
    return Preconditions.checkNotNull(instance.provideOtpVerificationActivity(schedulerProvider, compositeDisposable, networkHelper, postRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
