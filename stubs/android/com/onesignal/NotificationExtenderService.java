// Stand-in for the OneSignal Android SDK 3.x class com.onesignal.NotificationExtenderService.
// This is our own code, written from the app's callers; it is not the library's code.
// Here it is a plain Service: OneSignal.deliverPush makes the app's subclass and runs it.
package com.onesignal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    /** Return true to keep the SDK from showing its own notification for this push. */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the caller's thread, unlike the SDK, which runs it as background work.
     */
    boolean process(Context base, OSNotificationReceivedResult result) {
        attachBaseContext(base);
        onCreate();
        try {
            return onNotificationProcessing(result);
        } finally {
            onDestroy();
        }
    }
}
