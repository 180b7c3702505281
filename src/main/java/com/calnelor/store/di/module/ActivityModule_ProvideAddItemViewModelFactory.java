/*
 * Supplies AddItemViewModel to Dagger. It resolves a scheduler provider, composite disposable,
 * network helper, user repository and a File directory, then passes them to
 * ActivityModule.provideAddItemViewModel. Unlike the sibling factories it takes no post
 * repository, and the directory is whatever File the binding behind directoryProvider returns.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.addItem.AddItemViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActivityModule_ProvideAddItemViewModelFactory implements Factory<AddItemViewModel> {
    // The module whose provideAddItemViewModel method does the construction on every get.
    private final ActivityModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<NetworkHelper> networkHelperProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    // Supplies the File passed to the view model as its directory argument. Like the other
    // providers, it is resolved once per get.
    private final Provider<File> directoryProvider;

    public ActivityModule_ProvideAddItemViewModelFactory(ActivityModule module,
                                                         Provider<SchedulerProvider> schedulerProvider,
                                                         Provider<CompositeDisposable> compositeDisposableProvider,
                                                         Provider<NetworkHelper> networkHelperProvider,
                                                         Provider<UserRepository> userRepositoryProvider,
                                                         Provider<File> directoryProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.directoryProvider = directoryProvider;
    }

    // Each call queries all five providers again and asks the module for a new view model; this
    // factory keeps no result.
    @Override
    public AddItemViewModel get() {
        return proxyProvideAddItemViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), directoryProvider.get());
    }

    // Stores the providers without resolving them, so building the factory costs nothing until get
    // runs.
    public static ActivityModule_ProvideAddItemViewModelFactory create(ActivityModule module,
                                                                       Provider<SchedulerProvider> schedulerProvider,
                                                                       Provider<CompositeDisposable> compositeDisposableProvider,
                                                                       Provider<NetworkHelper> networkHelperProvider,
                                                                       Provider<UserRepository> userRepositoryProvider,
                                                                       Provider<File> directoryProvider) {
        return new ActivityModule_ProvideAddItemViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, directoryProvider);
    }

    // Direct path for callers that already hold the five values. The argument order must match
    // provideAddItemViewModel's parameters exactly, because several share no type checks beyond
    // their declared types.
    public static AddItemViewModel proxyProvideAddItemViewModel(ActivityModule instance,
                                                                SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
                                                                NetworkHelper networkHelper, UserRepository userRepository, File directory) {
        // Turns a null from the module into a NullPointerException carrying this message instead
        // of returning it.
        return Preconditions.checkNotNull(instance.provideAddItemViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, directory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
