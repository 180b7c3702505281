/*
 * Opens each profile and settings screen under Robolectric with the intent its caller would send,
 * after signing in and storing the store timings. It checks the rows and fields shown against the
 * backend's seed. Screens that lead elsewhere are followed through the next started intent, which
 * is checked for the expected class and then built as a new activity. Lists are laid out tall so
 * that every row has a view holder, while two short-screen tests instead scroll a 240 dp window to
 * check that choices survive rows being recycled. Changes are checked both on screen and in the
 * backend's "1" entry of each store section.
 */
package com.calnelor.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.ui.activity.showStyles.ShowStylesActivity
import com.calnelor.store.ui.profile.ProfileActivity
import com.calnelor.store.ui.settings.otherSection.OthersSectionListing
import com.calnelor.store.ui.settings.otherSection.addOptions.AddOptionsActivity
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionActivity
import com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest.CashRequestActivity
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsActivity
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The profile tab's screens, each opened with the intent its caller sends, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val backend = AppRun.backend()
    /**
     * A getter, so each use asks Robolectric for the current application instead of keeping one
     * from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in as the login does: the user through UserRepository, the store timings into the "STORE" preferences. */
    @Before
    fun signIn() {
        val data = AppRun.signIn()
        // The timings from the sign-in data are stored as JSON under the key STORE in the STORE
        // preferences. commit writes synchronously, so the screens find them when they start.
        app.getSharedPreferences("STORE", Context.MODE_PRIVATE).edit()
            .putString("STORE", Gson().toJson(data.other_data.arr_time)).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Follows the activity's next start, as the app does. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        // Waits for the start, then checks the component class before building it, so a wrong
        // destination fails here.
        val intent = AppRun.waitFor { shadowOf(from).nextStartedActivity }!!
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The list's rows (laid out), once it has [count] of them in an adapter other than [old]. */
    private fun rows(list: RecyclerView, count: Int, old: Any? = null): List<View> {
        // old lets a caller wait for a replaced adapter, since a new adapter with the same count
        // as before would otherwise match at once.
        AppRun.waitFor { list.adapter?.takeIf { it !== old && it.itemCount == count } }
        assertEquals(count, list.adapter?.itemCount)
        // Measuring with 0 (unspecified) and laying out at 1000 by 4000 px is meant to give each
        // of the count rows a view holder. The !! below fails the test if one is missing.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Reads the section under a lock on the state object and deep-copies the "1" array, so the
     * copy does not change while the backend writes.
     */
    private fun store(section: String) = backend.state().let { synchronized(it) { it.seed.getAsJsonObject(section).getAsJsonArray("1").deepCopy() } }

    @Test
    fun profileShowsTheSignedInUserTimingsAndContactAndOpensStyles() {
        val profile = open(ProfileActivity::class.java).get()
        // Waits until the bottom text is set, which is taken as the sign that the profile data has
        // been shown.
        AppRun.waitFor { text(profile.window.decorView, R.id.tvBottomLayout).ifEmpty { null } }
        val screen = profile.window.decorView
        assertEquals("Ana Ribeiro", text(screen, R.id.tvName))
        assertEquals("owner@greenfork.example", text(screen, R.id.tvEmail))
        assertEquals("+351 210 000 111", text(screen, R.id.tvPhone))
        assertEquals("Rua das Hortas 12, 1000-001 Lisboa", text(screen, R.id.tvAddress))
        assertEquals("2020-01-15", text(screen, R.id.tvJoinedDate))
        // Only the end of the contact line is checked, where the phone and the e-mail are joined
        // by "or".
        assertTrue(text(screen, R.id.tvBottomLayout).endsWith("+351 210 000 222 or merchant@greenfork.example"))
        // There are seven timing rows, with Sunday last.
        assertEquals("Sunday", text(rows(profile.findViewById(R.id.rvStoreTimings), 7)[6], R.id.tvDay))

        profile.findViewById<Button>(R.id.btnShowStyles).performClick()
        next(profile, ShowStylesActivity::class.java)
    }

    @Test
    fun stylesShowTheChosenOnesRefuseNoneAndSaveTheChoice() {
        var styles = open(ShowStylesActivity::class.java).get()
        var boxes = rows(styles.findViewById(R.id.rvPosts), 6).map { it.findViewById<CheckBox>(R.id.check_select_style) }
        // The first two styles start out chosen.
        assertEquals(listOf(true, true, false, false, false, false), boxes.map { it.isChecked })

        boxes[0].performClick()
        boxes[1].performClick()
        styles.findViewById<Button>(R.id.btnSave).performClick()
        // Unchecking both chosen styles and saving is refused with please_select_style, and the
        // screen stays open.
        assertEquals(styles.getString(R.string.please_select_style), ShadowToast.getTextOfLatestToast())
        assertFalse(styles.isFinishing)

        boxes[3].performClick()
        styles.findViewById<Button>(R.id.btnSave).performClick()
        // With one style chosen, the screen finishes after the backend answers, so finishing is
        // waited for.
        AppRun.waitFor { styles.isFinishing.takeIf { it } }
        assertEquals("Styles saved successfully", ShadowToast.getTextOfLatestToast())

        styles = open(ShowStylesActivity::class.java).get()
        boxes = rows(styles.findViewById(R.id.rvPosts), 6).map { it.findViewById<CheckBox>(R.id.check_select_style) }
        // Reopening the screen shows the saved choice: only the fourth style.
        assertEquals(listOf(false, false, false, true, false, false), boxes.map { it.isChecked })
    }

    /** A short screen shows a few rows at a time: rows out of view are not bound, those scrolled out are bound again to other styles. */
    @Test
    @Config(qualifiers = "h240dp")
    fun stylesKeepEveryChoiceOnAShortScreen() {
        var styles = open(ShowStylesActivity::class.java).get()
        var list = styles.findViewById<RecyclerView>(R.id.rvPosts)
        // Finds the box among the rows laid out now, by style name; first throws if that style is
        // scrolled out of view.
        val box = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.tvStyleName) == name }.findViewById<CheckBox>(R.id.check_select_style) }
        val scroll = { steps: Int -> repeat(Math.abs(steps)) { list.scrollBy(0, if (steps > 0) 20 else -20) } }
        // Waits for the store_styles ids in the seed to equal ids in the same order. If they never
        // do, the current ids go to the assert.
        val chosen = { ids: List<Int> -> assertEquals(ids, AppRun.waitFor { store("store_styles").map { it.asInt }.takeIf { it == ids } } ?: store("store_styles").map { it.asInt }) }
        // Three rows fit at h240dp.
        AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.childCount.takeIf { it == 3 } }
        scroll(20)
        box("Healthy").performClick()
        scroll(-20)
        box("Vegetarian").performClick()
        scroll(20)
        scroll(-20)
        // After the round trip both rows are bound again. Vegetarian keeps its unchecked state,
        // and Portuguese is still checked from the start.
        assertEquals(listOf(false, true), listOf(box("Vegetarian").isChecked, box("Portuguese").isChecked))
        styles.findViewById<Button>(R.id.btnSave).performClick()
        // The saved ids are 2 and 6, in that order.
        chosen(listOf(2, 6))

        styles = open(ShowStylesActivity::class.java).get()
        list = styles.findViewById(R.id.rvPosts)
        AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.childCount.takeIf { it == 3 } }
        box("Portuguese").performClick()
        styles.findViewById<Button>(R.id.btnSave).performClick()
        // Unchecking Portuguese leaves only 6, so Portuguese is id 2.
        chosen(listOf(6))
    }

    @Test
    fun optionsActivateDeactivateAndDelete() {
        val listing = open(OthersSectionListing::class.java).get()
        val list = listing.findViewById<RecyclerView>(R.id.rvOptions)
        var row = rows(list, 3)
        assertEquals("Large", text(row[2], R.id.tv_option_name))
        assertEquals("Size", text(row[2], R.id.tv_type))
        assertEquals("Inactive", text(row[2], R.id.tv_status))

        val before = list.adapter
        // card_active switches the status. A new adapter follows the change, so rows waits for one
        // other than before. The seed stores the inactive state as status 2.
        row[0].findViewById<View>(R.id.card_active).performClick()
        row = rows(list, 3, before)
        assertEquals("Inactive", text(row[0], R.id.tv_status))
        assertEquals(2, store("store_options")[0].asJsonObject["status"].asInt)

        row[2].findViewById<View>(R.id.card_delete).performClick()
        // No old adapter is passed, because the count dropping from 3 to 2 is enough to wait on.
        row = rows(list, 2)
        assertEquals("Option deleted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Extra cheese", "Garlic sauce"), row.map { text(it, R.id.tv_option_name) })
    }

    @Test
    fun addOptionsOffersTheTypesAndSavesANewAndAChangedOption() {
        val controller = open(OthersSectionListing::class.java)
        val listing = controller.get()
        val list = listing.findViewById<RecyclerView>(R.id.rvOptions)
        rows(list, 3)[1].findViewById<View>(R.id.card_edit).performClick()
        var add = next(listing, AddOptionsActivity::class.java).get()
        // The type spinner must hold its three entries before the name is checked and the
        // selection is changed.
        AppRun.waitFor { add.findViewById<Spinner>(R.id.spinner_option_type).adapter?.takeIf { it.count == 3 } }
        assertEquals("Garlic sauce", add.findViewById<EditText>(R.id.et_option_name).text.toString())
        add.findViewById<EditText>(R.id.et_option_name).setText("Spicy sauce")
        add.findViewById<Spinner>(R.id.spinner_option_type).setSelection(1)
        add.findViewById<Button>(R.id.btn_save).performClick()
        AppRun.waitFor { add.isFinishing.takeIf { it } }

        listing.findViewById<View>(R.id.btnFloating).performClick()
        add = next(listing, AddOptionsActivity::class.java).get()
        AppRun.waitFor { add.findViewById<Spinner>(R.id.spinner_option_type).adapter?.takeIf { it.count == 3 } }
        add.findViewById<EditText>(R.id.et_option_name).setText("Bacon")
        add.findViewById<Button>(R.id.btn_save).performClick()
        AppRun.waitFor { add.isFinishing.takeIf { it } }

        // Pausing and resuming the listing shows both saves in four rows, with the renamed option
        // at position 1 and Bacon last. Bacon kept the spinner's default type, shown as Extra, and
        // starts Active.
        controller.pause().resume()
        val row = rows(list, 4)
        assertEquals("Spicy sauce", text(row[1], R.id.tv_option_name))
        assertEquals(listOf("Bacon", "Extra", "Active"), listOf(R.id.tv_option_name, R.id.tv_type, R.id.tv_status).map { text(row[3], it) })
    }

    @Test
    fun walletTransactionsAllAndBetweenTwoDates() {
        val wallet = open(WalletTransactionsActivity::class.java).get()
        val list = wallet.findViewById<RecyclerView>(R.id.rvTransactions)
        assertEquals("Earning of order #1003", text(rows(list, 4)[0], R.id.tv_transaction_title))
        wallet.findViewById<EditText>(R.id.et_start_date).setText("2024-03-04")
        wallet.findViewById<EditText>(R.id.et_end_date).setText("2024-03-08")
        wallet.findViewById<Button>(R.id.btnFilter).performClick()
        // The filter leaves two transactions, with the cash-out first. It falls later in the day
        // of the end date, so the end date counts in full.
        val row = rows(list, 2)
        assertEquals(listOf("Cash-out #1 paid", "-40.00", "2024-03-08 10:00:00"),
            listOf(R.id.tv_transaction_title, R.id.tv_transaction_amount, R.id.tv_transaction_date).map { text(row[0], it) })
    }

    @Test
    fun earningsAllAndBetweenTwoDates() {
        val earnings = open(EarningsActivity::class.java).get()
        val list = earnings.findViewById<RecyclerView>(R.id.rvTransactions)
        assertEquals("31.20", text(rows(list, 3)[0], R.id.tv_transaction_amount))
        earnings.findViewById<EditText>(R.id.et_start_date).setText("2024-03-01")
        earnings.findViewById<EditText>(R.id.et_end_date).setText("2024-03-05")
        earnings.findViewById<Button>(R.id.btnFilter).performClick()
        // After the filter the first row's title is its order number with a "# " prefix.
        assertEquals("# 1002", text(rows(list, 2)[0], R.id.tv_transaction_title))
    }

    @Test
    fun cashOutRequestRefusesNoAmountAndTheListShowsTheNewRequest() {
        val controller = open(CashOutTransactionActivity::class.java)
        val cashOuts = controller.get()
        val list = cashOuts.findViewById<RecyclerView>(R.id.rvTransactions)
        assertEquals("Paid", text(rows(list, 1)[0], R.id.tv_transaction_title))
        cashOuts.findViewById<Button>(R.id.btnCashRequest).performClick()
        val request = next(cashOuts, CashRequestActivity::class.java).get()

        request.findViewById<Button>(R.id.btnSubmit).performClick()
        // An empty amount is refused with a toast, and the backend still has a single cash-out
        // request.
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast())
        assertEquals(1, store("cashout_requests").size())

        request.findViewById<EditText>(R.id.et_item_name).setText("25")
        request.findViewById<Button>(R.id.btnSubmit).performClick()
        AppRun.waitFor { request.isFinishing.takeIf { it } }
        assertEquals("Your cash-out request of 25.00 has been sent", ShadowToast.getTextOfLatestToast())
        // The typed 25 shows as 25.00 in the message and as -25.00 in the first wallet
        // transaction.
        assertEquals("-25.00", store("wallet_transactions")[0].asJsonObject["amount"].asString)

        controller.pause().resume()
        // Resuming the screen shows the new request first, Pending, with 25.00.
        val row = rows(list, 2)
        assertEquals(listOf("Pending", "25.00"), listOf(R.id.tv_transaction_title, R.id.tv_transaction_amount).map { text(row[0], it) })
    }
}
