/*
 * The four states a Resource can carry, one per factory.
 */
package com.calnelor.store.utils.common

enum class Status{
    SUCCESS,
    ERROR,
    LOADING,
    UNKNOWN
}
