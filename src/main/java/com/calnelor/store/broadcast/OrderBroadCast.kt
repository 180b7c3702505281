/*
 * Receiver that OneSignalServiceClass registers with the local broadcast manager and later
 * unregisters.
 */
package com.calnelor.store.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OrderBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
