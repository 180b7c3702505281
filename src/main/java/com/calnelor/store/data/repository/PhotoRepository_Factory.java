/*
 * Supplies PhotoRepository instances to Dagger, building each one from whatever the single
 * network-service provider returns at request time.
 */
package com.calnelor.store.data.repository;

import com.calnelor.store.data.remote.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PhotoRepository_Factory implements Factory<PhotoRepository> {
    private final Provider<NetworkService> networkServiceProvider;

    public PhotoRepository_Factory(Provider<NetworkService> networkServiceProvider) {
        this.networkServiceProvider = networkServiceProvider;
    }

    // Nothing is cached here: every call reads the provider again and constructs a new repository
    // through newPhotoRepository.
    @Override
    public PhotoRepository get() {
        return newPhotoRepository(networkServiceProvider.get());
    }

    public static PhotoRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
        return new PhotoRepository_Factory(networkServiceProvider);
    }

    public static PhotoRepository newPhotoRepository(NetworkService networkService) {
        return new PhotoRepository(networkService);
    }
}
