/*
 * Reports whether the device has a connected active network; a missing connectivity service or no
 * active network both answer false.
 */
package com.calnelor.store.utils.network

import android.content.Context
import android.net.ConnectivityManager

class NetworkHelper(private val context: Context) {

    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager?.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }
}
