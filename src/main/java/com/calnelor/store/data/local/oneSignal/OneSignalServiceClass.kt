/*
 * Handles incoming OneSignal pushes. It parses each payload's additional data, posts the order id
 * and type on the default EventBus, then shows a local notification whose tap target depends on
 * the type. Notifications use the "CH_ID" channel with a bundled raw sound, and from Android O on
 * they also vibrate the device. An OrderBroadCast receiver lives for the life of the service.
 */
package com.calnelor.store.data.local.oneSignal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calnelor.store.R
import com.calnelor.store.broadcast.OrderBroadCast
import com.calnelor.store.onesignal.EventBusModel
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.main.MainActivity
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

import org.greenrobot.eventbus.EventBus

class OneSignalServiceClass : NotificationExtenderService() {


    private val TAG: String = "OneSignalServiceClassStore"
    private val MAINACTIVITY: Int = 1
    private val TRACKING_ACTIVITY: Int = 2

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy; both use the br field, so the receiver that is
        // registered is the same one that is removed.
        registerReceiver()

    }


    private val br: OrderBroadCast = OrderBroadCast()

    fun getBr(): OrderBroadCast {
        return br
    }


    /**
     * Posts the received order event and shows a local notification
     * chosen by the notification type in the payload.
     */
    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
        // additionalData may be null: the text "null" parses to null, and such a push carries no
        // order event, so it is left without a notification, as an unknown type is.
        Log.d(TAG, "RECEIVED_RESPONSE--> " + receivedResult.payload.additionalData)
        // Returning true tells OneSignal that this service has handled the push, so OneSignal
        // shows no notification of its own; the final return works the same way.
        val modelNotifcationClass: ModelNotifcationClass =
            SingletonGson.getInstance().fromJson(
                "" + receivedResult.payload.additionalData,
                ModelNotifcationClass::class.java
            ) ?: return true

        // Posted before the type is checked, so subscribers get every parsed push, including types
        // that produce no local notification.
        EventBus.getDefault().post(EventBusModel(modelNotifcationClass.getOrder_id(), modelNotifcationClass.getNotification_type()))

        // There is no else branch, so any other type gets the event post but no notification.
        // ORDER_PLACED opens OrderDetailsActivity with the id and number as strings, and a null
        // value there becomes "null". The other two types open MainActivity.
        when (modelNotifcationClass.getNotification_type()) {

            "ORDER_PLACED" -> createNotification(
                getString(R.string.app_name),
                receivedResult.payload.body,
                Intent(this, OrderDetailsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("ORDER_ID","" + modelNotifcationClass.getOrder_id())
                    .putExtra("ORDER_NO","" + modelNotifcationClass.getOrder_number())

            )


            "ORDER_CANCELLED" -> createNotification(
                getString(R.string.app_name),
                receivedResult.payload.body,
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )

            "ORDER_DELIVERED" -> createNotification(
                getString(R.string.app_name),
                receivedResult.payload.body,
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        return true

    }


    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes each PendingIntent to the same activity share
     * one slot and take the newest extras. Notify id 0 replaces any notification already shown, so
     * only the latest push stays visible.
     */
    private fun createNotification(tittle: String, message: String, intent: Intent) {

        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val contentUri =
            Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification_sound)
        val mBuilder = NotificationCompat.Builder(this, "CH_ID")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(tittle)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(contentUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android fixes a channel's sound and importance when it is first created, so recreating
        // "CH_ID" on later calls changes neither. The builder's setSound only takes effect below
        // O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (contentUri != null) {
                mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()

                val id = "CH_ID"
                val name = "Testing_Audio"
                val importance = NotificationManager.IMPORTANCE_HIGH

                val notificationChannel = NotificationChannel(id, name, importance)

                notificationChannel.setSound(contentUri, audioAttributes)

                notificationManager.createNotificationChannel(notificationChannel)
            }



            vibrate()
        }

        /*build and notify the notification*/
        notificationManager.notify(0, mBuilder.build())


    }

    /**
     * On O and later, vibrates once for 10 seconds at default strength. Older devices get no
     * delay, then four 500 ms pulses each followed by a 400 ms pause, played once because the
     * repeat index is -1.
     */
    private fun vibrate() {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(10000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(longArrayOf(0, 500, 400, 500, 400, 500, 400, 500, 400), -1);
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(br)
    }


    private fun registerReceiver() {
        // LocalBroadcastManager only delivers intents sent through it within this process, so br
        // gets only local intents that carry either action.
        val intentFilter = IntentFilter("noConnectivity").apply {
            addAction("android.intent.action.AIRPLANE_MODE")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(br, intentFilter)
    }

}
