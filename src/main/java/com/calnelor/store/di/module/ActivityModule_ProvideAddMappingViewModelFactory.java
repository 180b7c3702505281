/*
 * Supplies AddMappingViewModel to Dagger by resolving five dependencies and handing them to
 * ActivityModule.provideAddMappingViewModel: scheduler provider, composite disposable, network
 * helper, user repository and post repository. The constructor and create only capture the module
 * and providers. get does the resolving and delegates to the static proxy, which also guarantees
 * the result is not null.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.mappingOptions.AddMappingViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActivityModule_ProvideAddMappingViewModelFactory implements Factory<AddMappingViewModel> {
    // Module instance that actually builds the view model; it is invoked once per get.
    private final ActivityModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<NetworkHelper> networkHelperProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PostRepository> postRepositoryProvider;

    public ActivityModule_ProvideAddMappingViewModelFactory(ActivityModule module,
                                                            Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
                                                            Provider<NetworkHelper> networkHelperProvider, Provider<UserRepository> userRepositoryProvider,
                                                            Provider<PostRepository> postRepositoryProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.postRepositoryProvider = postRepositoryProvider;
    }

    // Pulls a value from each provider on every call, in parameter order, and requests a new view
    // model from the module. Nothing is cached here, so repeated calls produce separate instances
    // unless caching is added around this factory.
    @Override
    public AddMappingViewModel get() {
        return proxyProvideAddMappingViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
    }

    // Static creation point used when wiring the graph; it only stores references and resolves
    // none of the providers.
    public static ActivityModule_ProvideAddMappingViewModelFactory create(
            ActivityModule module, Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<NetworkHelper> networkHelperProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PostRepository> postRepositoryProvider) {
        return new ActivityModule_ProvideAddMappingViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
    }

    // Lets callers that already hold the five dependencies build the view model without providers;
    // argument order must follow the module method.
    public static AddMappingViewModel proxyProvideAddMappingViewModel(ActivityModule instance,
                                                                      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
                                                                      NetworkHelper networkHelper, UserRepository userRepository,
                                                                      PostRepository postRepository) {
        // If the module returns null, this throws a NullPointerException with the given message
        // rather than passing null on.
        return Preconditions.checkNotNull(instance.provideAddMappingViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
