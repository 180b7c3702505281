// Stand-in for the OneSignal Android SDK 3.x class com.onesignal.OSNotificationReceivedResult.
// This is our own code, written from the app's callers; it is not the library's code.
package com.onesignal;

public class OSNotificationReceivedResult {
    /**
     * The SDK's result also has isAppInFocus and restoring.
     */
    public OSNotificationPayload payload;
}
