/*
 * Supplies AddNewItemViewModel to Dagger from six dependencies: scheduler provider, composite
 * disposable, network helper, user repository, post repository and a File directory. Each is
 * resolved from its provider on request and passed to ActivityModule.provideAddNewItemViewModel.
 * This is the widest of these view-model factories, combining both repositories with the directory
 * argument; the static proxy enforces a non-null result.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.activity.addNewItem.AddNewItemViewModel;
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
public final class ActivityModule_ProvideAddNewItemViewModelFactory implements Factory<AddNewItemViewModel> {
    private final ActivityModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<NetworkHelper> networkHelperProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PostRepository> postRepositoryProvider;

    // Provides the File passed as the view model's directory argument; it is read fresh on each
    // get, like the other providers.
    private final Provider<File> directoryProvider;

    public ActivityModule_ProvideAddNewItemViewModelFactory(ActivityModule module,
                                                            Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
                                                            Provider<NetworkHelper> networkHelperProvider, Provider<UserRepository> userRepositoryProvider,
                                                            Provider<PostRepository> postRepositoryProvider, Provider<File> directoryProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.postRepositoryProvider = postRepositoryProvider;
        this.directoryProvider = directoryProvider;
    }

    // Resolves all six providers per call, in the exact order the module method declares its
    // parameters, and builds a new view model each time. If any provider throws, the module method
    // is never reached.
    @Override
    public AddNewItemViewModel get() {
        return proxyProvideAddNewItemViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), networkHelperProvider.get(), userRepositoryProvider.get(), postRepositoryProvider.get(), directoryProvider.get());
    }

    // Static entry point for wiring into a component. It mirrors the constructor and defers all
    // resolution until get.
    public static ActivityModule_ProvideAddNewItemViewModelFactory create(
            ActivityModule module, Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<NetworkHelper> networkHelperProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PostRepository> postRepositoryProvider,
            Provider<File> directoryProvider) {
        return new ActivityModule_ProvideAddNewItemViewModelFactory(module, schedulerProvider, compositeDisposableProvider, networkHelperProvider, userRepositoryProvider, postRepositoryProvider, directoryProvider);
    }

    // Builds the view model directly from six ready values. Callers must keep the parameter order,
    // since swapping the two repositories or other arguments changes what the module receives.
    public static AddNewItemViewModel proxyProvideAddNewItemViewModel(ActivityModule instance,
                                                                      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
                                                                      NetworkHelper networkHelper, UserRepository userRepository,
                                                                      PostRepository postRepository, File directory) {
        // A null returned by the module is turned into a NullPointerException with this message,
        // so consumers of the binding never see null.
        return Preconditions.checkNotNull(instance.provideAddNewItemViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository, directory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
