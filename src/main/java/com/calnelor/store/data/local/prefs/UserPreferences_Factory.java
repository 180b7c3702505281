/*
 * Lets Dagger obtain a UserPreferences: get() pulls a SharedPreferences from the held provider on
 * each call and passes it to newUserPreferences, which wraps it in a new UserPreferences.
 */
package com.calnelor.store.data.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserPreferences, built on the SharedPreferences it is given.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserPreferences_Factory implements Factory<UserPreferences> {
    private final Provider<SharedPreferences> prefsProvider;

    public UserPreferences_Factory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public UserPreferences get() {
        // No instance is cached here, so every get() yields a fresh UserPreferences.
        return newUserPreferences(prefsProvider.get());
    }

    public static UserPreferences_Factory create(Provider<SharedPreferences> prefsProvider) {
        return new UserPreferences_Factory(prefsProvider);
    }

    public static UserPreferences newUserPreferences(SharedPreferences prefs) {
        return new UserPreferences(prefs);
    }
}
