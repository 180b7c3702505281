// Stand-in for the OneSignal Android SDK 3.x class com.onesignal.OneSignal.
// This is our own code, written from the app's callers; it is not the library's code.
// No push server is reached: the player id is a random UUID made once and kept in
// SharedPreferences, and deliverPush hands a payload to the app's extender service.
package com.onesignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * These options are ignored here, while the SDK acts on each of them.
         */
        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * Only the context is kept; the SDK also reads its app id and subscribes the device.
         */
        public void init() {
            appContext = context.getApplicationContext();
        }
    }

    private static final String PREFS_NAME = "OneSignal";
    private static final String PREF_PLAYER_ID = "GT_PLAYER_ID";
    private static final String EXTENDER_ACTION = "com.onesignal.NotificationExtender";

    private static Context appContext;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * Answers with this device's player id and a null registration id (no push token here).
     * Called on the main thread it answers at once; from another thread it posts to the main looper.
     */
    public static void idsAvailable(final IdsAvailableHandler handler) {
        if (appContext == null) {
            throw new IllegalStateException("OneSignal.startInit(context)...init() was not called");
        }
        final String userId = playerId(appContext);
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                handler.idsAvailable(userId, null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    private static synchronized String playerId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(PREF_PLAYER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(PREF_PLAYER_ID, id).commit();
        }
        return id;
    }

    /**
     * Hands a push to the app's NotificationExtenderService, as the push service would: the service
     * declared with the intent action "com.onesignal.NotificationExtender" in this package is made,
     * created, given the payload and destroyed, on the calling thread.
     * Returns what the service's onNotificationProcessing returned.
     */
    public static boolean deliverPush(Context context, String body, JSONObject additionalData) {
        Intent intent = new Intent(EXTENDER_ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            throw new IllegalStateException("no service declared with action " + EXTENDER_ACTION);
        }
        String className = services.get(0).serviceInfo.name;

        NotificationExtenderService service;
        try {
            service = (NotificationExtenderService) Class.forName(
                    className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + className, e);
        }

        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        result.payload.body = body;
        result.payload.additionalData = additionalData;
        return service.process(context.getApplicationContext(), result);
    }
}
