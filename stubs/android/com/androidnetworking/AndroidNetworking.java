// Stand-in for Fast Android Networking's class com.androidnetworking.AndroidNetworking.
// This is our own code, written from the app's callers; it is not the library's code.
// Requests go through OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client;

    public static void initialize(Context context) {
        // The context is ignored, so there is no response cache, unlike the library.
        client = new OkHttpClient();
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    /** The client made by initialize, or a default one if initialize was not called. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
