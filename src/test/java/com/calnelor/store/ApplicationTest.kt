/*
 * Checks the user repository against a StoreBackend on the port of BuildConfig.BASE_URL, started
 * before and stopped after each test. A wrong password is refused and saves nothing. The right one
 * returns a user with a Bearer token, which can be saved and read back.
 */
package com.calnelor.store

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storebackend.StoreBackend
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The application starts as Android starts it, and its user repository signs in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    private lateinit var backend: StoreBackend

    @Before
    fun startBackend() {
        backend = StoreBackend.start(java.net.URI(BuildConfig.BASE_URL).port)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun userRepository() =
        (RuntimeEnvironment.getApplication() as ResturanentApplication).applicationComponent.getUserRepository()

    @Test
    fun signInChecksThePasswordAndSavesTheUser() {
        val logged = StringBuilder()
        // Collects the message of every record logged under OkHttp's client logger name, to see
        // what the app's HTTP logging writes.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(log)
        val users = userRepository()
        assertNull(users.getCurrentUser())

        // await() lets the failed call finish so its one error can be read; 422 is the refusal
        // status.
        val refused = users.doUserLogin("owner@greenfork.example", "wrong-one", "player", "en").test().await().errors().single()
        assertEquals(422, (refused as HttpException).code())
        assertNull(users.getCurrentUser())

        val login = users.doUserLogin("owner@greenfork.example", "fork1234", "player", "en").blockingGet()
        users.saveCurrentUser(login.data)
        val user = users.getCurrentUser()!!
        assertEquals("Ana Ribeiro", user.other_data.name)
        assertEquals("Green Fork Kitchen", user.other_data.merchant_details.name)
        assertTrue(user.access_token.startsWith("Bearer "))
        // Only a debug build logs the traffic, and the password with it.
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(log)
        // The handler is removed before the check, so later tests do not feed it.
        assertEquals(BuildConfig.DEBUG, logged.contains("fork1234"))
    }
}
