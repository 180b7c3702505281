// Stand-in for the OneSignal Android SDK 3.x class com.onesignal.OSNotificationPayload.
// This is our own code, written from the app's callers; it is not the library's code.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    /**
     * The SDK's payload has more fields, such as title and notificationID.
     */
    public String body;
    public JSONObject additionalData;
}
