/*
 * Robolectric tests that drive the Menu tab against a local backend, which each test builds and
 * stops when it ends. Most tests sign in, start the app from the splash screen, select the Menu
 * tab, and reach the all-items and out-of-stock lists through MenuOrdersFragment's child
 * fragments. Helpers lay a list out tall enough to bind its rows, read row names, open a row's
 * popup, fire swipe-refresh by reflection and scroll to the last row to ask for the next page.
 * Tests edit the backend's seed JSON before launch to shape the data, and check views or the same
 * JSON afterwards. Waits go through AppRun.waitFor, given lambdas that answer null until the
 * expected value appears.
 */
package com.calnelor.store

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity
import com.calnelor.store.ui.activity.addNewItem.AddNewItemActivity
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity
import com.calnelor.store.ui.activity.searchProduct.SearchProductActivity
import com.calnelor.store.ui.fragments.menu.MenuOrdersFragment
import com.calnelor.store.ui.fragments.menu.allItems.AllItemsMenuFragment
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuFragment
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signs the seed account in through the app's UserRepository; installs Picasso's provider, as Android does at start. */
internal fun signIn() {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    AppRun.signIn()
}

/** Lays the list out at full length, so every row is bound, and answers the rows. */
internal fun rows(list: RecyclerView): List<View> {
    // Measuring with 0 passes no size limit; the 1080 by 20000 pixel layout then decides how many
    // rows are attached, so rows beyond that height would be missing from the answer.
    list.measure(0, 0)
    list.layout(0, 0, 1080, 20000)
    // Rows come back in child order, and names() and the tests compare against ordered lists.
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The Menu tab: the two lists, availability, the row menu, the add button, search. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend and seed,
     * stopped in stopBackend.
     */
    private val backend = AppRun.backend()

    @After
    fun stopBackend() = backend.stop()

    /** Signs in through the app, starts it and opens the Menu tab. */
    private fun menuTab(): MainActivity {
        signIn()
        val main = AppRun.start(SplashActivity::class.java) as MainActivity
        // Setting the selected item runs the bottom navigation's listener as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemMenu
        return main
    }

    /**
     * Waits in two stages: the Menu container in the activity, then a child fragment of type F
     * whose view exists. The reified type lets the `is F` check run, and both list fragments use
     * the rvPosts id.
     */
    private inline fun <reified F : Fragment> list(main: MainActivity): RecyclerView {
        val menu = AppRun.waitFor { main.supportFragmentManager.fragments.firstOrNull { it is MenuOrdersFragment } }!!
        return AppRun.waitFor { menu.childFragmentManager.fragments.firstOrNull { it is F }?.view }!!.findViewById(R.id.rvPosts)
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvproductName).text.toString() }

    /**
     * Retries until a bound row carries that product name, so it also covers rows that arrive
     * after a load.
     */
    private fun row(list: RecyclerView, name: String): View =
        AppRun.waitFor { rows(list).firstOrNull { it.findViewById<TextView>(R.id.tvproductName).text == name } }!!

    /**
     * The variant list is nested in the product row; getOrNull answers null until enough variant
     * rows are bound, which keeps waitFor retrying.
     */
    private fun variantRow(row: View, index: Int): View =
        AppRun.waitFor { row.findViewById<RecyclerView>(R.id.rlSubPosts).let { rows(it).getOrNull(index) } }!!

    /**
     * Reads status straight from the backend's live seed: with no variant index the product's own,
     * otherwise that variant's. For example, stored(2, 1) reads products[2].variants[1].status.
     * The tests treat 1 as available and 2 as unavailable.
     */
    private fun stored(productIndex: Int, variantIndex: Int? = null): Int {
        val product = backend.state().seed.getAsJsonArray("products")[productIndex].asJsonObject
        return (if (variantIndex == null) product else product.getAsJsonArray("variants")[variantIndex].asJsonObject)["status"].asInt
    }

    /** Opens the row's menu and answers its view. */
    private fun rowMenu(row: View): View {
        row.findViewById<View>(R.id.llPopupMenu).performClick()
        // The row's click shows a popup window; the application shadow keeps the latest one, whose
        // content view holds the menu entries.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    private fun refresh(list: RecyclerView) {
        val swipe = list.parent as SwipeRefreshLayout
        // The listener is a private field, so reflection lets the test call onRefresh directly
        // without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Three seconds of virtual time let the refresh request and its posted results finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** Scrolls from the top to the last row, letting each layout run: the last asks for the next page. */
    private fun scrollToEnd(list: RecyclerView) {
        // The item count is read once, before scrolling. Going to the top first means reaching the
        // last row is a fresh scroll, and each one-second idle lets the layout bind rows.
        for (position in listOf(0, list.adapter!!.itemCount - 1)) {
            list.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun listsShowProductsWithTheirVariantsPageByPageAndWhatIsOutOfStock() {
        val main = menuTab()
        val all = list<AllItemsMenuFragment>(main)
        // The first page holds 5 products.
        AppRun.waitFor { all.adapter!!.itemCount.takeIf { it == 5 } }
        assertEquals("€ 6.50 . 12 Left", variantRow(row(all, "Garden Salad"), 0).findViewById<TextView>(R.id.tvPrice).text)
        // Scrolling to position 4, the last of the first page, asks for the next page; the seed
        // has 7 products, so the count grows to 7.
        all.scrollToPosition(4)
        assertEquals(7, AppRun.waitFor { all.adapter!!.itemCount.takeIf { it == 7 } })
        val outOfStock = list<OutOfStockMenuFragment>(main)
        AppRun.waitFor { outOfStock.adapter!!.itemCount.takeIf { it > 0 } }
        // The out-of-stock list starts with the two products the seed marks unavailable.
        assertEquals(listOf("Quinoa Bowl", "Gazpacho"), names(outOfStock))
    }

    @Test
    fun availabilitySwitchesChangeTheStoredProductAndTheRefreshedListsFollow() {
        val main = menuTab()
        val all = list<AllItemsMenuFragment>(main)
        val outOfStock = list<OutOfStockMenuFragment>(main)
        AppRun.waitFor { all.adapter!!.itemCount.takeIf { it == 5 } }
        // Tomato Soup is products[2] in the seed; its second variant's switch should store status
        // 2 for that variant.
        variantRow(row(all, "Tomato Soup"), 1).findViewById<SwitchCompat>(R.id.btnSwitch).performClick()
        // The popup's switch acts on the whole product: Garden Salad, products[0].
        rowMenu(row(all, "Garden Salad")).findViewById<SwitchCompat>(R.id.swirch).performClick()
        assertEquals(2, AppRun.waitFor { stored(2, 1).takeIf { it == 2 } })
        assertEquals(2, AppRun.waitFor { stored(0).takeIf { it == 2 } })

        // After the refresh, Garden Salad and Tomato Soup join the out-of-stock list, even though
        // only one of Tomato Soup's variants was switched off.
        refresh(outOfStock)
        assertEquals(listOf("Garden Salad", "Quinoa Bowl", "Tomato Soup", "Gazpacho"), AppRun.waitFor { names(outOfStock).takeIf { it.size == 4 } })
        refresh(all)
        AppRun.waitFor { all.adapter!!.itemCount.takeIf { it == 5 } }
        // After the refresh, the row's tvSetValue reads 2, the same as the status stored above.
        assertEquals("2", AppRun.waitFor { row(all, "Garden Salad").findViewById<TextView>(R.id.tvSetValue).text.takeIf { it == "2" } })
    }

    @Test
    fun aPageThatFailedOrWasAskedOfflineLoadsWhenAskedAgain() {
        // Every product out of stock, so both lists have a second page.
        backend.state().seed.getAsJsonArray("products").forEach { it.asJsonObject.addProperty("status", 2) }
        val main = menuTab()
        val all = list<AllItemsMenuFragment>(main)
        val outOfStock = list<OutOfStockMenuFragment>(main)
        // With every product at status 2, each list has 5 of the 7 products on its first page.
        AppRun.waitFor { all.adapter!!.itemCount.takeIf { it == 5 } }
        AppRun.waitFor { outOfStock.adapter!!.itemCount.takeIf { it == 5 } }
        // While the backend is away, the page request from the scroll fails and the app shows its
        // message as a toast.
        backend.away = true
        scrollToEnd(all)
        assertEquals("Service unavailable", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.toString() })
        backend.away = false
        // The current network is kept so it can be restored after the offline scroll.
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        val network = main.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        scrollToEnd(outOfStock)
        connectivity.setActiveNetworkInfo(network)
        // With the backend and network back, scrolling both lists again must load their second
        // pages (7 rows each). This shows that neither a failed nor an offline request stops
        // further paging.
        scrollToEnd(all)
        scrollToEnd(outOfStock)
        assertEquals(7, AppRun.waitFor { all.adapter!!.itemCount.takeIf { it == 7 } })
        assertEquals(7, AppRun.waitFor { outOfStock.adapter!!.itemCount.takeIf { it == 7 } })
    }

    @Test
    fun variantRowsScrolledIntoViewAgainChangeNoAvailability() {
        // Quinoa Bowl, out of stock, gets twenty more variants, all unavailable; its first one is available.
        val variants = backend.state().seed.getAsJsonArray("products")[1].asJsonObject.getAsJsonArray("variants")
        variants[0].asJsonObject.addProperty("status", 1)
        // The copies get ids 901 to 920, so the nested list holds 21 variants.
        for (n in 1..20) variants.add(variants[0].deepCopy().asJsonObject.apply { addProperty("id", 900 + n); addProperty("status", 2) })
        // Statuses are saved before launch to compare with the backend's seed after scrolling.
        val before = variants.map { it.asJsonObject["status"].asInt }
        val main = menuTab()
        for (list in listOf(list<AllItemsMenuFragment>(main), list<OutOfStockMenuFragment>(main))) {
            val nested = row(list, "Quinoa Bowl").findViewById<RecyclerView>(R.id.rlSubPosts)
            AppRun.waitFor { nested.adapter?.itemCount?.takeIf { it == 21 } }
            // Four horizontal scrolls of 600 pixels push variant rows off screen and bind recycled
            // ones to other variants. Any switch change fired during binding would reach the
            // backend.
            repeat(4) { nested.scrollBy(600, 0) }
        }
        // The lambda never answers a value, so this only lets time pass for any such call to land.
        AppRun.waitFor(2000) { null }
        assertEquals(before, variants.map { it.asJsonObject["status"].asInt })
    }

    @Test
    fun theAddButtonOpensItsScreenOnceAndAWaitingRefreshEndsWithTheScreen() {
        // MainActivity is built directly through a controller, so the test can recreate and
        // destroy it later.
        signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemMenu
        // Waiting for the list makes sure the Menu fragments exist before the floating button is
        // clicked.
        list<AllItemsMenuFragment>(screen.get())
        screen.get().findViewById<View>(R.id.btnFloating).performClick()
        assertEquals(AddNewItemActivity::class.java.name, AppRun.waitFor { shadowOf(screen.get()).nextStartedActivity }!!.component!!.className)
        // Recreated with its view models kept (as on rotation): the add screen is not opened again.
        val again = screen.recreate().get()
        // Idling runs any start the recreated screen would post, before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(again).nextStartedActivity)

        // Both lists of the recreated screen start a refresh, and the activity is destroyed while
        // they are pending.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        for (list in listOf(list<AllItemsMenuFragment>(again), list<OutOfStockMenuFragment>(again))) {
            (listener.get(list.parent as SwipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        screen.pause().stop().destroy()
        // The idle lets the pending refreshes answer after the screen is gone; the test passes if
        // nothing throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun rowMenuOpensTheEditScreensOfThatProductAndTheAddButtonANewOne() {
        val main = menuTab()
        val outOfStock = list<OutOfStockMenuFragment>(main)
        AppRun.waitFor { outOfStock.adapter!!.itemCount.takeIf { it > 0 } }
        // nextStartedActivity hands out each started intent once, so every call sees only the
        // newest start.
        val started = { shadowOf(main).nextStartedActivity }
        val quinoa = row(outOfStock, "Quinoa Bowl")
        // Quinoa Bowl has id 2 in the seed, so each of the three popup entries must pass
        // PRODUCT_ID "2".
        for ((item, screen) in listOf(R.id.llEditItem to AddNewItemActivity::class.java, R.id.ll_variant to AddVariantActivity::class.java, R.id.ll_inventory to AddInventoryActivity::class.java)) {
            // The popup is opened again for each entry.
            rowMenu(quinoa).findViewById<LinearLayout>(item).performClick()
            val intent = started()
            assertEquals(screen.name, intent.component!!.className)
            assertEquals("2", intent.getStringExtra("PRODUCT_ID"))
        }
        // The item screen opened from the out-of-stock list loads that product.
        rowMenu(quinoa).findViewById<LinearLayout>(R.id.llEditItem).performClick()
        // The captured intent is used to build the item screen, so the screen loads the product
        // named in its extra.
        val edit = Robolectric.buildActivity(AddNewItemActivity::class.java, started()).setup().get()
        assertEquals("Quinoa Bowl", AppRun.waitFor { edit.findViewById<TextView>(R.id.et_product_name).text.toString().takeIf { it.isNotEmpty() } })

        main.supportFragmentManager.fragments.first { it is MenuOrdersFragment }.view!!.findViewById<View>(R.id.btnFloating).performClick()
        val add = AppRun.waitFor { started() }!!
        assertEquals(AddNewItemActivity::class.java.name, add.component!!.className)
        // The floating button opens the same item screen without a PRODUCT_ID, as a new product.
        assertNull(add.getStringExtra("PRODUCT_ID"))
    }

    @Test
    fun searchListsTheMatchingProductsAndNothingForTextThatMatchesNone() {
        val main = menuTab()
        // The toolbar menu is inflated after start, so the search item is waited for before use.
        AppRun.waitFor { main.findViewById<Toolbar>(R.id.myToolbar).menu.findItem(R.id.action_search) }
        main.findViewById<Toolbar>(R.id.myToolbar).menu.performIdentifierAction(R.id.action_search, 0)
        val intent: Intent = shadowOf(main).nextStartedActivity
        val search: Activity = Robolectric.buildActivity(SearchProductActivity::class.java, intent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rvPostsSearch)
        // Search results page like the menu lists: 5 first, then 7 after scrolling to the end.
        AppRun.waitFor { results.adapter!!.itemCount.takeIf { it == 5 } }
        scrollToEnd(results)
        assertEquals(7, AppRun.waitFor { results.adapter!!.itemCount.takeIf { it == 7 } })
        // The query is set without submitting it, so filtering follows the typed text. Lowercase
        // "soup" matches "Tomato Soup", so the match ignores case.
        search.findViewById<SearchView>(R.id.search_view).setQuery("soup", false)
        assertEquals(listOf("Tomato Soup"), AppRun.waitFor { names(results).takeIf { it.size == 1 } })
        search.findViewById<SearchView>(R.id.search_view).setQuery("pizza", false)
        assertEquals(0, AppRun.waitFor { results.adapter!!.itemCount.takeIf { it == 0 } })
    }
}
