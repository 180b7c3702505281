/*
 * Supplies UserRepository instances to Dagger from three providers: network service, database
 * service and user preferences. The static create method wraps the providers for wiring into a
 * component, get resolves them on demand, and newUserRepository does the actual construction.
 */
package com.calnelor.store.data.repository;

import com.calnelor.store.data.local.db.DatabaseService;
import com.calnelor.store.data.local.prefs.UserPreferences;
import com.calnelor.store.data.remote.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<DatabaseService> databaseServiceProvider;

    private final Provider<UserPreferences> userPreferencesProvider;

    public UserRepository_Factory(Provider<NetworkService> networkServiceProvider,
                                  Provider<DatabaseService> databaseServiceProvider,
                                  Provider<UserPreferences> userPreferencesProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.databaseServiceProvider = databaseServiceProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    // Resolves the three providers in constructor order (network, database, then preferences) and
    // builds a new repository on each call. A component that wants one shared repository must wrap
    // this factory in a caching provider.
    @Override
    public UserRepository get() {
        return newUserRepository(networkServiceProvider.get(), databaseServiceProvider.get(), userPreferencesProvider.get());
    }

    // Holds providers rather than values, so the dependencies are not built until the first get.
    public static UserRepository_Factory create(Provider<NetworkService> networkServiceProvider,
                                                Provider<DatabaseService> databaseServiceProvider,
                                                Provider<UserPreferences> userPreferencesProvider) {
        return new UserRepository_Factory(networkServiceProvider, databaseServiceProvider, userPreferencesProvider);
    }

    public static UserRepository newUserRepository(NetworkService networkService,
                                                   DatabaseService databaseService, UserPreferences userPreferences) {
        return new UserRepository(networkService, databaseService, userPreferences);
    }
}
