/*
 * Drives the sign-in and account screens under Robolectric against a StoreBackend started for each
 * test, following each screen to the next one it starts. The helpers type into fields, click views
 * and wait for started activities, idling the main looper after each step so queued UI work has
 * run before the assertions. Network answers arrive later, so checks on them go through
 * AppRun.waitFor. The tests read and change the backend's state directly, both to check what the
 * app sent and to set up the server's answers.
 */
package com.calnelor.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordActivity
import com.calnelor.store.ui.activity.forgotpassword.otpVerification.OtpVerificationActivity
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.profile.ProfileActivity
import com.calnelor.store.ui.splash.SplashActivity
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in and account jobs: login, language, help, forgotten password, logout, forced logout. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend and EventBus.
     */
    private val backend = AppRun.backend()
    /**
     * The app's own repository, used to check whether a session was saved or cleared.
     */
    private val users = (RuntimeEnvironment.getApplication() as ResturanentApplication).applicationComponent.getUserRepository()

    @After
    fun stopBackend() = backend.stop()

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity [from] started next, built from that intent. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Waits up to waitFor's default ten seconds for the start and asserts its class. It then
        // builds the activity from that very intent, so its extras reach it.
        val intent = AppRun.waitFor { shadowOf(from).nextStartedActivity }!!
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun logIn(login: Activity, email: String, password: String) {
        login.type(R.id.et_email, email)
        login.type(R.id.et_password, password)
        login.click(R.id.bt_login)
    }

    @Test
    fun loginChecksTheFieldsThenTheServerAndOpensMain() {
        // With no saved session, the splash leads to LoginActivity; the cast fails the test if the
        // run ends anywhere else.
        val login = AppRun.start(SplashActivity::class.java) as LoginActivity
        login.click(R.id.tvHelp)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("+15550100000 or ask@a.example"))

        // Empty fields are reported one at a time by toast, email before password.
        login.click(R.id.bt_login)
        assertEquals("please enter email", toast())
        login.type(R.id.et_email, "owner@greenfork.example")
        login.click(R.id.bt_login)
        assertEquals("please enter password", toast())

        // A malformed email and a short password are caught by the view model's validation
        // LiveData, and neither starts an activity.
        logIn(login, "owner@greenfork", "fork1234")
        assertEquals(R.string.email_field_invalid, login.viewModel.emailValidation.value!!.data)
        logIn(login, "owner@greenfork.example", "fork")
        assertEquals(R.string.password_field_small_length, login.viewModel.passwordValidation.value!!.data)
        assertNull(shadowOf(login).nextStartedActivity)

        logIn(login, "owner@greenfork.example", "wrong-one")
        // An earlier toast stays the latest until it is replaced, so the wait filters for the
        // server's message.
        assertEquals("Sorry, your login credentials are not matching", AppRun.waitFor { toast()?.takeIf { it.startsWith("Sorry") } })
        assertNull(users.getCurrentUser())

        logIn(login, "owner@greenfork.example", "fork1234")
        next(login, MainActivity::class.java)
        val user = users.getCurrentUser()!!
        assertEquals("Ana Ribeiro", user.other_data.name)
        // The store details saved at login are kept as JSON under the STORE key; the Monday entry
        // shows they were written.
        val prefs = login.getSharedPreferences("STORE", Context.MODE_PRIVATE).getString("STORE", "")!!
        assertTrue(prefs.contains("\"day\":\"Monday\""))
        // The saved token carries a "Bearer " prefix that the backend's lookup does not use. The
        // player id carried by the login intent must match the one the server recorded.
        val account = backend.state().accountForToken(user.access_token.removePrefix("Bearer "))!!
        assertEquals(login.intent.getStringExtra("PLAYER_ID"), account.get("player_id").asString)
    }

    @Test
    fun firstLoginOnTremAsksTheLanguageOnceAndRestartsInIt() {
        val login = AppRun.start(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.lang_list)
        // Picking position 1 closes the dialog; the app then starts LoginActivity again, labelled
        // in the chosen language.
        list.performItemClick(null, 1, 1)
        assertFalse(dialog.isShowing)

        val again = next(login, LoginActivity::class.java)
        assertEquals("Entrar", again.findViewById<Button>(R.id.bt_login).text.toString())
        // The latest dialog is still the same object, which shows that the restarted screen did
        // not ask again.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        val prefs = com.calnelor.store.utils.common.AppUitls(again)
        assertEquals("pt", prefs.getValueFromSharedPrefrences("language"))
        assertEquals("Portuguese", prefs.getValueFromSharedPrefrences("country"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheServersOtp() {
        val login = AppRun.start(SplashActivity::class.java)
        login.click(R.id.tvForgotPassword)
        val forgot = next(login, ForgotPasswordActivity::class.java)

        forgot.type(R.id.et_email, "nobody@greenfork.example")
        forgot.click(R.id.bt_OtpVerfiy)
        // An unknown email gets the server's refusal, and the screen stays where it is.
        assertEquals("We couldn't find an account with that email", AppRun.waitFor { toast()?.takeIf { it.startsWith("We") } })
        assertNull(shadowOf(forgot).nextStartedActivity)

        forgot.type(R.id.et_email, "owner@greenfork.example")
        forgot.click(R.id.bt_OtpVerfiy)
        val otpScreen = next(forgot, OtpVerificationActivity::class.java)
        val otp = backend.state().accounts()[0].get("otp").asString
        // Picks a four-digit code that is sure to differ from the real one.
        val other = if (otp == "0000") "1111" else "0000"
        otpScreen.type(R.id.edt_reg_otp, other)
        otpScreen.click(R.id.btn_confirm)
        // Read at once, without waitFor, unlike the server's messages.
        assertEquals("Otp not match", toast())
        otpScreen.type(R.id.edt_reg_otp, otp)
        otpScreen.click(R.id.btn_confirm)
        assertEquals(View.VISIBLE, otpScreen.findViewById<View>(R.id.ll_password_layout).visibility)

        otpScreen.type(R.id.et_password, "spoon5678")
        otpScreen.type(R.id.et_confirm_password, "spoon5678")
        // The server checks the code sent with the password: once a newer one was asked for, this one is refused.
        backend.state().accounts()[0].addProperty("otp", other)
        otpScreen.click(R.id.btn_confirm)
        assertEquals("The verification code is not correct", AppRun.waitFor { toast()?.takeIf { it.startsWith("The") } })
        backend.state().accounts()[0].addProperty("otp", otp)
        otpScreen.click(R.id.btn_confirm)
        // Success finishes both the code screen and the email screen.
        assertTrue(AppRun.waitFor { otpScreen.isFinishing.takeIf { it } } == true && forgot.isFinishing)

        // test().await() waits for the call to end so its single error, a 422, can be read. The
        // new password must then sign in, or blockingGet throws.
        val old = users.doUserLogin("owner@greenfork.example", "fork1234", "p", "en").test().await().errors().single()
        assertEquals(422, (old as HttpException).code())
        users.doUserLogin("owner@greenfork.example", "spoon5678", "p", "en").blockingGet()
    }

    @Test
    fun logoutFromTheProfileScreenEndsTheSessionAndReturnsToLogin() {
        val login = AppRun.start(SplashActivity::class.java)
        logIn(login, "owner@greenfork.example", "fork1234")
        val main = next(login, MainActivity::class.java)
        val token = users.getCurrentUser()!!.access_token.removePrefix("Bearer ")

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(main, ProfileActivity::class.java)).setup().get()
        profile.click(R.id.btnLogout)
        // Logout ends on the splash with the local user cleared and the token no longer known to
        // the backend; the splash then leads to login.
        val splash = next(profile, SplashActivity::class.java)
        assertNull(users.getCurrentUser())
        assertNull(backend.state().accountForToken(token))
        next(splash, LoginActivity::class.java)
    }

    /** Needs get-orders: the home tab's lists call it as soon as Main shows. */
    @Test
    fun anUnauthorisedAnswerSignsTheUserOutToLogin() {
        // Signs in through the repository and revokes the token on the server, so the saved
        // session is stale when the app starts.
        backend.state().revokeToken(AppRun.signIn().access_token)

        val screen = AppRun.start(SplashActivity::class.java)
        // The refused call signs the user out, so the run ends on login with no saved user.
        assertTrue(screen is LoginActivity)
        assertNull(users.getCurrentUser())
    }
}
