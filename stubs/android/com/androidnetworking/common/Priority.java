// Stand-in for Fast Android Networking's enum com.androidnetworking.common.Priority.
// This is our own code, written from the app's callers; it is not the library's code.
// OkHttp's dispatcher has no priorities, so the value is accepted and not acted on.
package com.androidnetworking.common;

public enum Priority {
    /**
     * Unlike the library's enum, it has no IMMEDIATE.
     */
    LOW,
    MEDIUM,
    HIGH
}
