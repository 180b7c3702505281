/*
 * Robolectric tests of the app's first screens, each run against a backend made by AppRun and
 * stopped after the test. Two tests start SplashActivity and check where it lands. The third
 * recreates MainActivity after a tab switch and counts the visible fragments.
 */
package com.calnelor.store

import android.os.Looper
import com.calnelor.store.ui.fragments.orders.OnGoingOrdersFragment
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: Splash sends a signed-out user to Login with the player id, a signed-in one to Main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, and
     * stopBackend stops it after that test.
     */
    private val backend = AppRun.backend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun signedOutStartReachesLoginWithThePlayerId() {
        val login = AppRun.start(SplashActivity::class.java)
        assertTrue(login is LoginActivity)
        var playerId: String? = null
        // The handler stores the id OneSignal reports, and AppRun.waitFor reads it back so it can
        // be compared with the PLAYER_ID extra on the Login intent.
        OneSignal.idsAvailable { userId, _ -> playerId = userId }
        assertEquals(AppRun.waitFor { playerId }, login.intent.getStringExtra("PLAYER_ID"))
    }

    @Test
    fun signedInStartReachesMainShowingTheHomeTab() {
        AppRun.signIn()

        val main = AppRun.start(SplashActivity::class.java) as MainActivity
        assertEquals(R.id.itemHome, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        // The Home tab's content counts as shown only if an OnGoingOrdersFragment is among the
        // manager's fragments and is visible.
        assertTrue(main.supportFragmentManager.fragments.any { it is OnGoingOrdersFragment && it.isVisible })
    }

    @Test
    fun mainRecreatedOnAnotherTabShowsOneTab() {
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemMenu
        // Idling the main looper runs the work the tab change posted, so the fragment switch is
        // done before recreate. The second idle does the same for the recreated activity.
        shadowOf(Looper.getMainLooper()).idle()
        val again = main.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation restores the fragments the manager held, so a count of one means a restored
        // tab fragment and a newly added one are not both visible.
        assertEquals(1, again.supportFragmentManager.fragments.count { it.isVisible })
    }
}
