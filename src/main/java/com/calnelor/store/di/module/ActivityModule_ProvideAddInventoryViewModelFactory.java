/*
 * Supplies AddInventoryViewModel to Dagger by passing five resolved dependencies to
 * ActivityModule.provideAddInventoryViewModel: scheduler provider, composite disposable, network
 * helper, user repository and post repository. The constructor and create only store the module
 * and providers. The work happens in get, which delegates to the static proxy method that also
 * enforces a non-null result.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.addInventory.AddInventoryViewModel;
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
public final class ActivityModule_ProvideAddInventoryViewModelFactory implements Factory<AddInventoryViewModel> {
    // The module whose provide method builds the view model; it is called again on each get.
    private final ActivityModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<NetworkHelper> networkHelperProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PostRepository> postRepositoryProvider;

    public ActivityModule_ProvideAddInventoryViewModelFactory(ActivityModule module,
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

    // Resolves every provider once per call, in the same order as the module method's parameters,
    // so each get builds a new view model unless the binding is cached elsewhere. A provider that
    // fails stops construction before the module is reached.
    @Override
    public AddInventoryViewModel get() {
        return proxyProvideAddInventoryViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get());
    }

    // Static entry point for wiring into a component; it is equivalent to the constructor and
    // resolves nothing.
    public static ActivityModule_ProvideAddInventoryViewModelFactory create(
            ActivityModule module, Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<NetworkHelper> networkHelperProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PostRepository> postRepositoryProvider) {
        return new ActivityModule_ProvideAddInventoryViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider);
    }

    // Static, so the module method can be invoked with ready objects and no providers at all.
    public static AddInventoryViewModel proxyProvideAddInventoryViewModel(ActivityModule instance,
                                                                          SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
                                                                          NetworkHelper networkHelper, UserRepository userRepository,
                                                                          PostRepository postRepository) {
        // A null from the module method becomes a NullPointerException with this message, so this
        // binding never hands out null.
        return Preconditions.checkNotNull(instance.provideAddInventoryViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
