/*
 * Drives the signed-in main screen under Robolectric against the backend from AppRun.backend().
 * Each test selects the Past item in the bottom navigation, turns its pager to a page, and checks
 * the order numbers that the page's list shows. Pages are found by class among the child fragments
 * of the activity's fragments, and their lists by the shared rvPosts id. Each test changes backend
 * state between list checks, by rejecting, delivering, seeding extra orders or taking the server
 * away. The backend is stopped after every test.
 */
package com.calnelor.store

import android.view.View
import android.widget.TextView
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnelor.store.ui.activity.orderStastics.OrderStasticstActivity
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.cancelled.CancelOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.completed.CompletedOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersFragment
import com.calnelor.store.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Past tab: completed, cancelled and rejected orders, and the order statistics. */
@RunWith(RobolectricTestRunner::class)
class PastOrdersTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own backend, which
     * stopBackend stops afterwards.
     */
    private val backend = AppRun.backend()

    @After
    fun stopBackend() = backend.stop()

    /**
     * The pager is looked up only after the Past item is selected, and it is waited for because it
     * may not be in the view tree yet. The tab defaults to 2, and callers pass 1 when the
     * completed page must be the one in front.
     */
    private fun showPast(main: MainActivity, tab: Int = 2) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemPast
        AppRun.waitFor { main.findViewById<ViewPager>(R.id.pagerPast) }!!.currentItem = tab
    }

    /**
     * Searches one level down, among the child fragments of every top-level fragment, where the
     * Past pages live. The first instance of the class that has a view wins, and !! turns a null
     * result into a test failure.
     */
    private fun page(main: MainActivity, page: Class<*>) = AppRun.waitFor {
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { page.isInstance(it) }?.view
    }!!

    private fun list(main: MainActivity, page: Class<*>) = page(main, page).findViewById<RecyclerView>(R.id.rvPosts)

    @Test
    fun pastTabsListTheirOrdersAndARejectedOneOpens() {
        val main = OrderLists.signedInMain()
        val newOrders = OrderLists.fragment<NewOrdersFragment>(main).requireView().findViewById<RecyclerView>(R.id.rvPosts)
        // The ten newest new orders, newest first, which is what the list shows before any
        // scrolling.
        OrderLists.waitForNumbers(newOrders, 5040 downTo 5031)
        OrderLists.rowOf(newOrders, 5034).findViewById<View>(R.id.llRejectBtn).performClick()
        // Waits on the backend's own record rather than the UI, so the Past tab is opened only
        // once order 134 is stored as REJECTED.
        AppRun.waitFor { OrderLists.order(backend, 134)["state"].asString.takeIf { it == "REJECTED" } }

        showPast(main)
        val completed = list(main, CompletedOrdersFragment::class.java)
        val delivered = listOf(5015, 5014, 5012, 5011, 5010, 5009, 5008, 5007, 5006, 5002, 5001)
        // There are eleven delivered orders but only ten show before scrolling, so the next page
        // holds 5001 alone.
        OrderLists.waitForNumbers(completed, delivered.take(10))
        OrderLists.scrollToEnd(completed)
        OrderLists.waitForNumbers(completed, delivered)
        OrderLists.waitForNumbers(list(main, CancelOrdersFragment::class.java), listOf(5013, 5004))
        val rejected = list(main, RejectedOrdersFragment::class.java)
        OrderLists.waitForNumbers(rejected, listOf(5034, 5005, 5003))

        // Delivered since, from its details screen: a refresh of the completed tab brings it at the top.
        OrderScreen.tap(OrderScreen.open(116, 5016), R.id.btnDeliverOrder)
        AppRun.waitFor { OrderLists.order(backend, 116)["state"].asString.takeIf { it == "DELIVERED" } }
        OrderLists.refresh(page(main, CompletedOrdersFragment::class.java))
        // The refresh starts again from page one. With 5016 on top, the ten rows are 5016 and then
        // 5015 down to 5006, and 5002 falls to the next page.
        OrderLists.waitForNumbers(completed, listOf(5016) + delivered.take(9))

        OrderLists.rowOf(rejected, 5034).findViewById<View>(R.id.cardView).performClick()
        // The click starts the details activity, whose intent is read from the shadow without
        // being launched; it carries the id and the number as strings.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("134" to "5034", opened.getStringExtra("ORDER_ID") to opened.getStringExtra("ORDER_NO"))
    }

    /** Scrolls to the last row and lets the layout that asks for the next page run. */
    private fun scrollToEnd(list: RecyclerView) {
        OrderLists.scrollToEnd(list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Pulls to refresh without letting the screen's 3 s delay pass. */
    private fun pull(root: View) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // so no swipe gesture is needed. getDeclaredField throws NoSuchFieldException if the
        // library has no field of that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun pagingGoesOnAfterAFailedPageAndInANewScreen() {
        AppRun.signIn()
        // The first page fails while the server is away; once it is back, a refresh and the next page still load.
        backend.away = true
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        showPast(first.get(), 1)
        val completed = list(first.get(), CompletedOrdersFragment::class.java)
        // Waits for the fragment's loading flag to be false, meaning the failed first request has
        // finished, before the server is brought back.
        AppRun.waitFor { OrderLists.fragment<CompletedOrdersFragment>(first.get()).viewModel.loading.value?.takeIf { !it } }
        backend.away = false
        OrderLists.refresh(page(first.get(), CompletedOrdersFragment::class.java))
        val delivered = listOf(5015, 5014, 5012, 5011, 5010, 5009, 5008, 5007, 5006, 5002, 5001)
        OrderLists.waitForNumbers(completed, delivered.take(10))
        scrollToEnd(completed)
        OrderLists.waitForNumbers(completed, delivered)

        // Leaving the screen while two refreshes wait, then paging on a new one from its own page 1.
        pull(page(first.get(), CancelOrdersFragment::class.java))
        pull(page(first.get(), RejectedOrdersFragment::class.java))
        // The activity is destroyed while both refresh delays are pending, and idling three
        // seconds then lets those delayed callbacks run. The second screen must still page from
        // its own page one.
        first.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        showPast(second, 1)
        val again = list(second, CompletedOrdersFragment::class.java)
        OrderLists.waitForNumbers(again, delivered.take(10))
        scrollToEnd(again)
        OrderLists.waitForNumbers(again, delivered)
    }

    @Test
    fun aFlingAtTheEndOfTheCompletedListAsksForEachPageOnce() {
        val orders = backend.state().seed.getAsJsonArray("orders")
        // Adds forty copies of order 101 with ids 300 to 339 and numbers 5300 to 5339, which the
        // test expects at the top of the list, 5339 first.
        repeat(40) { orders.add(OrderLists.order(backend, 101).deepCopy().apply { addProperty("id", 300 + it); addProperty("number", 5300 + it) }) }
        val main = OrderLists.signedInMain()
        showPast(main, 1)
        val completed = list(main, CompletedOrdersFragment::class.java)
        OrderLists.waitForNumbers(completed, 5339 downTo 5330)
        // Several scroll events in one turn of the main loop, each at the end of the list.
        for (shown in listOf(5320, 5310, 5300)) {
            // Scrolling far past the end and then back and forth by 10 px gives three scroll
            // events at the end in one turn of the loop. Each pass expects exactly the next ten
            // numbers, down to 5320, then 5310, then 5300.
            completed.scrollBy(0, 100000); completed.scrollBy(0, -10); completed.scrollBy(0, 10)
            OrderLists.waitForNumbers(completed, 5339 downTo shown)
        }
    }

    @Test
    fun statisticsFromThePastToolbarFollowDeliveries() {
        val main = OrderLists.signedInMain()
        showPast(main)
        // Counted from the seed, so the expected product figure follows whatever products the
        // backend holds; an absent array counts as 0.
        val products = backend.state().seed.get("products")?.asJsonArray?.size() ?: 0
        fun statistics(): List<String> {
            // Each call waits for the menu item, clicks it, and builds a fresh statistics activity
            // from the intent that the click started.
            AppRun.waitFor { main.findViewById<Toolbar>(R.id.myToolbar).menu.findItem(R.id.action_settingfffs) }
            main.findViewById<Toolbar>(R.id.myToolbar).menu.performIdentifierAction(R.id.action_settingfffs, 0)
            val screen = Robolectric.buildActivity(OrderStasticstActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val fields = listOf(R.id.tv_products, R.id.tv_orders, R.id.tv_order_amount, R.id.tv_merchant_earnings, R.id.tv_store_earnings)
            AppRun.waitFor { screen.findViewById<TextView>(R.id.tv_orders).text.toString().ifEmpty { null } }
            return fields.map { screen.findViewById<TextView>(it).text.toString() }
        }
        assertEquals(listOf("$products", "11", "€ 210.50", "€ 21.05", "€ 189.45"), statistics())
        OrderLists.order(backend, 116).addProperty("state", "DELIVERED")
        // Setting the state directly on the backend's record is enough for the next load to count
        // order 116. It adds 13.00, giving 223.50, and the two earnings lines stay at 10% and 90%
        // of the amount: 22.35 + 201.15.
        assertEquals(listOf("$products", "12", "€ 223.50", "€ 22.35", "€ 201.15"), statistics())
    }
}
