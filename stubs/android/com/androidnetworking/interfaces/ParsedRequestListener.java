// Stand-in for Fast Android Networking's interface
// com.androidnetworking.interfaces.ParsedRequestListener.
// This is our own code, written from the app's callers; it is not the library's code.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
