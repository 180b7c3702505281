/*
 * Supplies PostRepository instances to Dagger by combining one network service and one database
 * service, both taken from their providers at request time.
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
public final class PostRepository_Factory implements Factory<PostRepository> {
    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<DatabaseService> databaseServiceProvider;

    public PostRepository_Factory(Provider<NetworkService> networkServiceProvider,
                                  Provider<DatabaseService> databaseServiceProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.databaseServiceProvider = databaseServiceProvider;
    }

    // Reads the network provider before the database provider, matching the constructor's argument
    // order. Each call builds a fresh repository unless a caching wrapper sits around this
    // factory.
    @Override
    public PostRepository get() {
        return newPostRepository(networkServiceProvider.get(), databaseServiceProvider.get());
    }

    // Only stores the providers. Nothing is resolved until get is called, so creating this factory
    // never builds either service.
    public static PostRepository_Factory create(Provider<NetworkService> networkServiceProvider,
                                                Provider<DatabaseService> databaseServiceProvider) {
        return new PostRepository_Factory(networkServiceProvider, databaseServiceProvider);
    }

    public static PostRepository newPostRepository(NetworkService networkService,
                                                   DatabaseService databaseService) {
        return new PostRepository(networkService, databaseService);
    }
}
