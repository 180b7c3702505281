/*
 * Drives the Home tab's order lists against a StoreBackend whose seed JSON the tests edit in
 * place, so an added order or a changed state is what the server answers next. OrderLists signs
 * in, finds the list fragments and reads the rows an adapter holds. It also imitates scrolling,
 * pull-to-refresh and the filter dialog. The tests check paging at one page per request,
 * rejecting, filters and their empty texts, and opening an order's details. They also cover a
 * refresh racing with leaving the screen, and pushes that reload the lists and post notifications.
 */
package com.calnelor.store

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.base.BaseAdapter
import com.calnelor.store.ui.fragments.orders.OnGoingOrdersFragment
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingFragment
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.splash.SplashActivity
import com.google.gson.JsonObject
import com.onesignal.OneSignal
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storebackend.StoreBackend

/** Drives the order lists of the signed-in app against the stand-in (shared by the order-list tests). */
object OrderLists {
    /**
     * Saves a signed-in user first, so the splash leads on to MainActivity; the cast fails
     * otherwise.
     */
    fun signedInMain(): MainActivity {
        AppRun.signIn()
        return AppRun.start(SplashActivity::class.java) as MainActivity
    }

    /**
     * Also searches each fragment's child fragment manager, so fragments nested one level deep are
     * found; first throws if no fragment of type T exists.
     */
    inline fun <reified T : Fragment> fragment(main: FragmentActivity): T =
        main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is T } as T

    /** The order numbers of the list's rows, as its adapter holds them. */
    @Suppress("UNCHECKED_CAST")
    fun numbers(list: RecyclerView): List<String> =
        (BaseAdapter::class.java.getDeclaredField("dataList").apply { isAccessible = true }.get(list.adapter) as List<Response_data>)
            .map { "#${it.info.number}" }

    /** Waits until the list shows these order numbers. */
    fun waitForNumbers(list: RecyclerView, expected: Iterable<Int>) = expected.map { "#$it" }.let { want ->
        assertEquals(want, AppRun.waitFor { numbers(list).takeIf { it == want } } ?: numbers(list))
    }

    /** Scrolls to the last row, which asks for the next page. */
    fun scrollToEnd(list: RecyclerView) = list.scrollToPosition(list.adapter!!.itemCount - 1)

    /** Pulls to refresh, and lets the screen's 3 s delay pass. */
    fun refresh(root: View) {
        val layout = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Calls the private listener directly, skipping the swipe gesture. It then advances the
        // main looper's clock by three seconds so the delayed reload runs.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** Opens the filter dialog and picks the entry. */
    fun filter(root: View, entry: Int) {
        root.findViewById<View>(R.id.btnFilter).performClick()
        // The entry is looked up in whichever dialog opened last, so the filter click must have
        // shown it.
        ShadowDialog.getLatestDialog().findViewById<View>(entry).performClick()
    }

    /**
     * Returns the live object from the backend's seed, so changing it changes what the server
     * answers.
     */
    fun order(backend: StoreBackend, id: Int): JsonObject =
        backend.state().seed.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * Takes the row's index in the adapter's data, scrolls there and waits until the row is bound
     * before handing out its view.
     */
    fun rowOf(list: RecyclerView, number: Int): View {
        val at = numbers(list).indexOf("#$number")
        list.scrollToPosition(at)
        return AppRun.waitFor { list.findViewHolderForAdapterPosition(at) }!!.itemView
    }
}

/** The Home tab: new and ongoing orders, their filters, paging, reject, and order pushes. */
@RunWith(RobolectricTestRunner::class)
class HomeOrdersTest {
    /**
     * New for each test, like the EventBus reset in AppRun.backend().
     */
    private val backend = AppRun.backend()

    @After
    fun stopBackend() = backend.stop()

    private fun newList(main: MainActivity) = OrderLists.fragment<NewOrdersFragment>(main).requireView()
    private fun ongoingList(main: MainActivity) = OrderLists.fragment<OnGoingFragment>(main).requireView()

    @Test
    fun newOrdersPageFilterRejectAndOpen() {
        val main = OrderLists.signedInMain()
        val root = newList(main)
        val list = root.findViewById<RecyclerView>(R.id.rvPosts)
        // The first page holds ten orders, 5040 down to 5031; reaching the end adds the next page,
        // here only 5030.
        OrderLists.waitForNumbers(list, 5040 downTo 5031)
        OrderLists.scrollToEnd(list)
        OrderLists.waitForNumbers(list, 5040 downTo 5030)

        val row = OrderLists.rowOf(list, 5034)
        row.findViewById<View>(R.id.llRejectBtn).performClick()
        // The row's label fills in after the request, and the backend's order 134, the row
        // numbered 5034, is now REJECTED.
        assertEquals("Rejected", AppRun.waitFor { row.findViewById<TextView>(R.id.tvRejected).text.toString().ifEmpty { null } })
        assertEquals("REJECTED", OrderLists.order(backend, 134)["state"].asString)
        OrderLists.refresh(root)
        // After a refresh the rejected order does not come back: ten rows, 5040 to 5030 without
        // 5034.
        OrderLists.waitForNumbers(list, (5040 downTo 5030) - 5034)

        OrderLists.filter(root, R.id.llPendingPickup)
        OrderLists.waitForNumbers(list, listOf(5042, 5041))
        OrderLists.rowOf(list, 5041).findViewById<View>(R.id.cardView).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, opened.component!!.className)
        // Opening a row passes the order's id and number as string extras.
        assertEquals("141" to "5041", opened.getStringExtra("ORDER_ID") to opened.getStringExtra("ORDER_NO"))
    }

    @Test
    fun orderListsAskForEachPageOnceAndAgainAfterAnOfflineOrFailedTry() {
        val orders = backend.state().seed.getAsJsonArray("orders")
        // Adds thirty copies of order 140, with ids 200 to 229 and numbers 5200 to 5229: three
        // full pages ahead of the seed's own orders.
        repeat(30) { orders.add(OrderLists.order(backend, 140).deepCopy().apply { addProperty("id", 200 + it); addProperty("number", 5200 + it) }) }
        val main = OrderLists.signedInMain()
        val list = newList(main).findViewById<RecyclerView>(R.id.rvPosts)
        OrderLists.waitForNumbers(list, 5229 downTo 5220)
        OrderLists.scrollToEnd(list)
        // The comparison is exact, so a page asked for twice would show its numbers twice and
        // fail.
        OrderLists.waitForNumbers(list, 5229 downTo 5210)
        // A fling at the end: several scroll events in one turn of the main loop.
        fun fling(rows: RecyclerView = list) { rows.scrollBy(0, 100000); rows.scrollBy(0, -10); rows.scrollBy(0, 10) }
        fling()
        // Three scroll events in one turn still fetch a single page, giving thirty rows from 5229
        // down to 5200.
        OrderLists.waitForNumbers(list, 5229 downTo 5200)

        // Offline, the next page isn't asked for; back online, it comes.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // With no active network, NetworkHelper reports offline, so the fling asks for nothing and
        // the list keeps its thirty rows.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        fling()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        fling()
        // Back online, the next page is the seed's own first ten orders, 5040 down to 5031.
        OrderLists.waitForNumbers(list, (5229 downTo 5200) + (5040 downTo 5031))

        // The server fails the next page; asked for again, it comes. The same on the ongoing list.
        fun failing(ask: () -> Unit) {
            // Removing the orders array makes the server fail the request; it is put back once the
            // error toast is seen.
            val seed = backend.state().seed.remove("orders")
            // Resetting first means only a toast from this request can end the wait.
            ShadowToast.reset()
            ask()
            AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Stand-in error") } }!!
            backend.state().seed.add("orders", seed)
        }
        failing { fling() }
        fling()
        // After the failed try, the same page is asked for again and adds only 5030, so no page
        // was skipped.
        OrderLists.waitForNumbers(list, (5229 downTo 5200) + (5040 downTo 5030))
        val ongoing = ongoingList(main).findViewById<RecyclerView>(R.id.rv_Post_ongoing)
        OrderLists.waitForNumbers(ongoing, 5029 downTo 5020)
        failing { OrderLists.scrollToEnd(ongoing) }
        fling(ongoing)
        // The ongoing list keeps the same rule: 5029 to 5020, then 5019 after its failed page.
        OrderLists.waitForNumbers(ongoing, 5029 downTo 5019)
    }

    @Test
    fun leavingTheScreenWhileASwipeRefreshWaitsDoesNotCrash() {
        val main = OrderLists.signedInMain()
        val roots = listOf(newList(main), ongoingList(main))
        OrderLists.waitForNumbers(roots[1].findViewById(R.id.rv_Post_ongoing), 5029 downTo 5020)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Starts both delayed refreshes, removes the parent fragment at once, then lets the three
        // seconds pass. The test passes if the delayed work on the detached views does not throw.
        for (root in roots) (listener.get(root.findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        main.supportFragmentManager.run { beginTransaction().remove(findFragmentByTag("OnGoingOrdersFragment")!!).commitNow() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun ongoingOrdersPageFilterAndOpen() {
        val main = OrderLists.signedInMain()
        val root = ongoingList(main)
        val list = root.findViewById<RecyclerView>(R.id.rv_Post_ongoing)
        OrderLists.waitForNumbers(list, 5029 downTo 5020)
        OrderLists.scrollToEnd(list)
        OrderLists.waitForNumbers(list, 5029 downTo 5019)
        // Pending pickup narrows the ongoing list to 5018 and 5017; on the way narrows it to 5016
        // alone.
        OrderLists.filter(root, R.id.llPendingPickup)
        OrderLists.waitForNumbers(list, listOf(5018, 5017))
        OrderLists.filter(root, R.id.llOnTheWay)
        OrderLists.waitForNumbers(list, listOf(5016))
        OrderLists.rowOf(list, 5016).findViewById<View>(R.id.cardView).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("116" to "5016", opened.getStringExtra("ORDER_ID") to opened.getStringExtra("ORDER_NO"))
    }

    @Test
    fun ongoingFiltersShowTheirEmptyTextWhenNothingMatches() {
        // Drops every seed order in these three states, so each of the three filters finds
        // nothing.
        backend.state().seed.getAsJsonArray("orders").removeAll { it.asJsonObject["state"].asString in listOf("ACCEPTED", "PROCESSED", "PICKED") }
        val main = OrderLists.signedInMain()
        val root = ongoingList(main)
        val text = root.findViewById<TextView>(R.id.tv_order_text)
        for ((entry, empty) in listOf(R.id.llPendingProcess to R.string.no_pending_orders, R.id.llPendingPickup to R.string.no_orders_for_pickup, R.id.llOnTheWay to R.string.no_orders)) {
            OrderLists.filter(root, entry)
            assertEquals(main.getString(empty), AppRun.waitFor { text.text.toString().takeIf { it == main.getString(empty) } } ?: text.text)
            // Each filter shows its own empty text in place of the list, and the list is hidden
            // with GONE.
            assertEquals(View.VISIBLE to View.GONE, text.visibility to root.findViewById<View>(R.id.rv_Post_ongoing).visibility)
        }
    }

    @Test
    fun orderPushesRefreshTheListsAndNotify() {
        val main = OrderLists.signedInMain()
        val newList = newList(main).findViewById<RecyclerView>(R.id.rvPosts)
        val ongoing = ongoingList(main)
        val ongoingList = ongoing.findViewById<RecyclerView>(R.id.rv_Post_ongoing)
        OrderLists.waitForNumbers(newList, 5040 downTo 5031)
        OrderLists.waitForNumbers(ongoingList, 5029 downTo 5020)
        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Posts a push through OneSignal, carrying the order id, type and number as its data.
        fun push(type: String, id: Int, number: Int) = OneSignal.deliverPush(main, "Order #$number",
            JSONObject().put("order_id", id).put("notification_type", type).put("order_number", number))

        // A customer places order 143: it comes at the top of the new list, and its notification opens it.
        val placed = OrderLists.order(backend, 140).deepCopy().apply { addProperty("id", 143); addProperty("number", 5043) }
        // The order is added to the server's data before the push, so the reload the push triggers
        // can find it.
        backend.state().seed.getAsJsonArray("orders").add(placed)
        push("ORDER_PLACED", 143, 5043)
        OrderLists.waitForNumbers(newList, listOf(5043) + (5040 downTo 5031))
        // The latest notification's tap intent opens the order's details with its id and number.
        val opens = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(OrderDetailsActivity::class.java.name, opens.component!!.className)
        assertEquals("143" to "5043", opens.getStringExtra("ORDER_ID") to opens.getStringExtra("ORDER_NO"))

        // Accepted elsewhere: it leaves the new list and comes at the top of the ongoing one.
        placed.addProperty("state", "ACCEPTED")
        push("ORDER_ACCEPTED", 143, 5043)
        OrderLists.waitForNumbers(newList, 5040 downTo 5031)
        OrderLists.waitForNumbers(ongoingList, listOf(5043) + (5029 downTo 5020))

        // Cancelled by the customer: both lists reload, the new one without it.
        OrderLists.order(backend, 135).addProperty("state", "CANCELLED")
        push("ORDER_CANCELLED", 135, 5035)
        // Each reload shows only a first page of ten: 5040 to 5030 without 5035, and 5043 followed
        // by 5029 down to 5021.
        OrderLists.waitForNumbers(newList, (5040 downTo 5030) - 5035)
        OrderLists.waitForNumbers(ongoingList, listOf(5043) + (5029 downTo 5021))

        // Delivered by the driver: the on-the-way list reloads, now empty, and the notification opens the app.
        OrderLists.filter(ongoing, R.id.llOnTheWay)
        OrderLists.waitForNumbers(ongoingList, listOf(5016))
        // Its one row asks for page 2, which comes back empty; had it come after the push's reload, it would hide the empty text.
        assertEquals(3, AppRun.waitFor { OrderLists.fragment<OnGoingFragment>(main).pageNumber.takeIf { it == 3 } })
        OrderLists.order(backend, 116).addProperty("state", "DELIVERED")
        // With order 116 delivered, the on-the-way reload finds nothing and shows the no-orders
        // text.
        push("ORDER_DELIVERED", 116, 5016)
        val text = ongoing.findViewById<TextView>(R.id.tv_order_text)
        assertEquals(main.getString(R.string.no_orders), AppRun.waitFor { text.text.toString().takeIf { text.visibility == View.VISIBLE } })
        // This notification opens MainActivity rather than the order's details.
        assertEquals(MainActivity::class.java.name, shadowOf(notifications.allNotifications.last().contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aPushWithoutDataIsLeftWithoutANotification() {
        val app = RuntimeEnvironment.getApplication()
        // deliverPush reports the push as handled, yet with no data no notification is posted.
        assertTrue(OneSignal.deliverPush(app, "Welcome", null))
        assertEquals(0, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).size())
    }
}
