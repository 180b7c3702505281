/*
 * Shares one Gson with default builder settings, created once when the class loads and returned
 * unchanged by every getInstance call.
 */
package com.calnelor.store.data.local.oneSignal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Singleton class for Gson.
 */
public class SingletonGson {

    private static final Gson instance = new GsonBuilder().create();

    private SingletonGson() {
    }

    public static Gson getInstance() {
        return instance;
    }

}
