package com.calnelor.store.utils.common

import android.content.Context
import android.content.SharedPreferences

import com.calnelor.store.ResturanentApplication

/**
 * Small key-value settings (language, country, player id, token) kept in their own preferences
 * file, apart from the user session, so clearing the session does not forget the language.
 */
class AppUitls(context: Context) {

    /**
     * A file of its own, so clearing the session's preferences leaves these keys alone.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Uses the application context, so it can be built before a fragment is attached.
     */
    constructor() : this(ResturanentApplication.applicationContext())

    /**
     * Returns "" for a key that was never stored; callers compare with "" to detect that.
     */
    fun getValueFromSharedPrefrences(key: String): String {
        // The elvis turns a null from getString into "", so callers never receive null.
        return prefs.getString(key, "") ?: ""
    }

    fun addToSharedPrefrences(key: String, value: String) {
        // apply writes to disk in the background; reads through the same preferences see the new
        // value at once.
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        /**
         * Renaming this file loses every stored setting, the language included.
         */
        private const val PREFS_NAME = "app_prefs"

        /**
         * The language code in use; the splash screen sets it from the stored "language" on every
         * start, and the language pickers update it.
         */
        var lang: String = "en"
    }
}
