/*
 * Pairs a Status with optional data; the private constructor limits creation to the four
 * factories, each defaulting data to null.
 */
package com.calnelor.store.utils.common

data class Resource<out T> private constructor(val status: Status, val data: T?) {

    companion object {
        fun <T> success(data:T? = null) = Resource(Status.SUCCESS,data)
        fun <T> error(data:T? = null) = Resource(Status.ERROR,data)
        fun <T> loading(data:T? = null) = Resource(Status.LOADING,data)
        fun <T> unknown(data:T? = null) = Resource(Status.UNKNOWN,data)
    }
}
