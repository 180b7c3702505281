package com.calnelor.store

import android.app.Activity
import android.os.Looper
import org.greenrobot.eventbus.EventBus
import com.calnelor.store.data.model.login.Data
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storebackend.StoreBackend

/** Runs the app as Android does under Robolectric: starts an activity and follows the screens it opens. */
object AppRun {
    /**
     * Starts the stand-in for a test. The activities of earlier tests are never stopped, so their fragments
     * stay subscribed to the process-wide EventBus: each test gets a new one as well.
     */
    fun backend(): StoreBackend {
        // EventBus.getDefault() builds its instance lazily, so clearing the static field makes the
        // next call create a new bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // Listens on the port of BASE_URL, so the app's real client reaches it.
        return StoreBackend.start(java.net.URI(BuildConfig.BASE_URL).port)
    }

    /** Signs the seed account in through the app's own UserRepository, as the login does; answers the login's data. */
    fun signIn(): Data {
        val users = (RuntimeEnvironment.getApplication() as ResturanentApplication).applicationComponent.getUserRepository()
        // Saved as the login screen would, so a later splash starts signed in.
        return users.doUserLogin("owner@greenfork.example", "fork1234", "player", "en").blockingGet().data.also { users.saveCurrentUser(it) }
    }

    /** Idles the main looper, letting background work (network calls) post back, until [value] gives non-null. */
    fun <T> waitFor(millis: Long = 10000, value: () -> T?): T? {
        // After the deadline the value is checked once more before giving up with null.
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            // The pause lets io threads finish a request before the looper is idled again.
            Thread.sleep(20)
        }
    }

    /** Starts [first] and each activity it starts in turn; answers the screen where that ends. */
    fun start(first: Class<out Activity>): Activity {
        var current: Activity = Robolectric.buildActivity(first).setup().get()
        // At most five hops, ending early when a screen starts nothing within 2 s, so a loop of
        // screens cannot run forever.
        repeat(5) {
            // No start within 2 s means this screen is where the flow rests.
            val next = waitFor(2000) { shadowOf(current).nextStartedActivity } ?: return current
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            // Built from the started intent, so its extras reach the new screen.
            current = Robolectric.buildActivity(screen, next).setup().get()
        }
        return current
    }
}
