/*
 * Implements the application-wide Dagger component. A Builder takes the ApplicationModule, the
 * constructor wires every provider once in initialize, and each getter then reads from those
 * providers. Most bindings are wrapped in DoubleCheck, so the first request builds the object and
 * later requests get that same instance for the component's lifetime. The scheduler provider and
 * composite disposable are the exceptions and are fetched straight from the module on each call.
 * UserRepository is assembled from the cached network, database and user-preference providers, and
 * the user preferences in turn depend on the cached shared preferences.
 */
package com.calnelor.store.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.calnelor.store.ResturanentApplication;
import com.calnelor.store.data.local.db.DatabaseService;
import com.calnelor.store.data.local.prefs.UserPreferences;
import com.calnelor.store.data.local.prefs.UserPreferences_Factory;
import com.calnelor.store.data.remote.NetworkService;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.data.repository.UserRepository_Factory;
import com.calnelor.store.di.module.ApplicationModule;
import com.calnelor.store.di.module.ApplicationModule_ProvideApplicationFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideCompositeDisposableFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideContextFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideDatabaseServiceFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideNetworkHelperFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideNetworkServiceFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideSchedulerProviderFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.calnelor.store.di.module.ApplicationModule_ProvideTempDirectoryFactory;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
    // Kept for the two uncached bindings, which call the module directly instead of going through
    // a provider.
    private final ApplicationModule applicationModule;

    private Provider<Application> provideApplicationProvider;

    private Provider<Context> provideContextProvider;

    private Provider<NetworkService> provideNetworkServiceProvider;

    private Provider<DatabaseService> provideDatabaseServiceProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<NetworkHelper> provideNetworkHelperProvider;

    // Built from the shared-preferences provider rather than from the module.
    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<File> provideTempDirectoryProvider;

    // Private, so instances come only from Builder.build, which has already checked that the
    // module is present.
    private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
        this.applicationModule = applicationModuleParam;
        initialize(applicationModuleParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters here. userPreferencesProvider must be assigned after
    // provideSharedPreferencesProvider, and userRepositoryProvider after the network, database and
    // user-preference providers, because create captures the field values at that moment. Moving
    // either line earlier would hand a null provider to the factory.
    private void initialize(final ApplicationModule applicationModuleParam) {
        // DoubleCheck caches the first value get returns, so each of these bindings is one
        // instance per component.
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
        this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
        this.provideNetworkServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkServiceFactory.create(applicationModuleParam));
        this.provideDatabaseServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseServiceFactory.create(applicationModuleParam));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
        this.provideNetworkHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkHelperFactory.create(applicationModuleParam));
        this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create(provideSharedPreferencesProvider));
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideNetworkServiceProvider, provideDatabaseServiceProvider, userPreferencesProvider));
        this.provideTempDirectoryProvider = DoubleCheck.provider(ApplicationModule_ProvideTempDirectoryFactory.create(applicationModuleParam));
    }

    @Override
    public Application getApplication() {
        return provideApplicationProvider.get();
    }

    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    @Override
    public NetworkService getNetworkService() {
        return provideNetworkServiceProvider.get();
    }

    @Override
    public DatabaseService getDatabaseService() {
        return provideDatabaseServiceProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return provideSharedPreferencesProvider.get();
    }

    @Override
    public NetworkHelper getNetworkHelper() {
        return provideNetworkHelperProvider.get();
    }

    // Returns the cached repository. The first call also builds and caches its network, database
    // and preference dependencies if they have not been requested yet.
    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    // Not cached: the module method runs on every call, so two calls may return different objects,
    // depending on what the module builds.
    @Override
    public SchedulerProvider getSchedulerProvider() {
        return ApplicationModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(applicationModule);
    }

    // Behaves per call like getSchedulerProvider, so callers should not assume they share one
    // disposable container.
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return ApplicationModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(applicationModule);
    }

    @Override
    public File getTempDirectory() {
        return provideTempDirectoryProvider.get();
    }

    @Override
    public void inject(ResturanentApplication app) {
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Rejects null immediately with a NullPointerException rather than failing later in
            // build.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public ApplicationComponent build() {
            // Throws IllegalStateException when applicationModule was never set, because the
            // component cannot wire any binding without it.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }
}
