// Stand-in for Fast Android Networking's class com.androidnetworking.common.ANRequest.
// This is our own code, written from the app's callers; it is not the library's code.
// The request runs on OkHttp's threads, the body is parsed with Gson, and the listener is
// called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    public static class PostRequestBuilder {
        private final Request.Builder request;
        private final FormBody.Builder body = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            request.addHeader(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            body.add(key, value);
            return this;
        }

        /**
         * The priority is ignored in this stub, while the library keeps it on the request and uses
         * it when queuing requests.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.post(body.build()).build());
        }
    }

    private static final Gson GSON = new Gson();

    private final Request request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ANRequest(Request request) {
        this.request = request;
    }

    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T parsed;
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        // Here an HTTP error is a plain message holding the status and body. The
                        // library's ANError carries the error code and error body in their own
                        // fields, read with getErrorCode and getErrorBody.
                        deliverError(listener, new ANError("HTTP " + response.code() + ": " + text));
                        return;
                    }
                    parsed = GSON.getAdapter(objectClass).fromJson(text);
                } catch (Exception e) {
                    deliverError(listener, new ANError(e));
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }
        });
    }

    private <T> void deliverError(final ParsedRequestListener<T> listener, final ANError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
