/*
 * Writes debug messages to Android's log under the given tag.
 */
package com.calnelor.store.utils.log

import android.util.Log

object Logger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
