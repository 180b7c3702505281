/*
 * Builds DummyRepository instances for Dagger, taking one network service and one database service
 * from their providers each time an instance is requested.
 */
package com.calnelor.store.data.repository;

import com.calnelor.store.data.local.db.DatabaseService;
import com.calnelor.store.data.remote.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DummyRepository_Factory implements Factory<DummyRepository> {
    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<DatabaseService> databaseServiceProvider;

    public DummyRepository_Factory(Provider<NetworkService> networkServiceProvider,
                                   Provider<DatabaseService> databaseServiceProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.databaseServiceProvider = databaseServiceProvider;
    }

    // Reads both providers on every call and passes the results to newDummyRepository, so each
    // call yields a new repository. Any sharing has to come from the providers themselves or from
    // a caching wrapper placed around this factory.
    @Override
    public DummyRepository get() {
        return newDummyRepository(networkServiceProvider.get(), databaseServiceProvider.get());
    }

    public static DummyRepository_Factory create(
            Provider<NetworkService> networkServiceProvider,
            Provider<DatabaseService> databaseServiceProvider) {
        return new DummyRepository_Factory(networkServiceProvider, databaseServiceProvider);
    }

    // Calls the constructor directly, so callers that already hold both services can build a
    // repository without going through providers.
    public static DummyRepository newDummyRepository(NetworkService networkService,
                                                     DatabaseService databaseService) {
        return new DummyRepository(networkService, databaseService);
    }
}
