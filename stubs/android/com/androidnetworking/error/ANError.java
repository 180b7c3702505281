// Stand-in for Fast Android Networking's class com.androidnetworking.error.ANError.
// This is our own code, written from the app's callers; it is not the library's code.
package com.androidnetworking.error;

/**
 * Unlike the library's ANError, it has no error code, body or detail.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }
}
