/*
 * Robolectric tests for the order details screen, each run against its own backend. OrderScreen
 * opens the screen from an intent carrying ORDER_ID and ORDER_NO as strings, taps action buttons
 * once they are visible, waits for toasts and alert dialogs, and reads an order's state from the
 * backend. The tests open an order from the new-orders list or directly by id and number, act on
 * it, then check the toast, the stored state, and whether the screen finishes. Driver tests also
 * go through the assign dialog into the driver list and check the driver id stored on the order.
 */
package com.calnelor.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.ui.activity.AllDrivers.AllDriversActivity
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingFragment
import com.calnelor.store.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Drives the order details screen (shared with the past-orders test). */
object OrderScreen {
    /** Opens the order as its list row does, with ORDER_ID and ORDER_NO. */
    fun open(id: Int, number: Int): OrderDetailsActivity = open(Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java)
        .putExtra("ORDER_ID", "$id").putExtra("ORDER_NO", "$number"))

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    fun open(intent: Intent): OrderDetailsActivity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()

    /** Taps the action button once the order's buttons are shown. */
    fun tap(screen: Activity, button: Int) {
        // The toast record is cleared first, so toast() cannot match a message left by an earlier
        // action.
        ShadowToast.reset()
        AppRun.waitFor { screen.findViewById<View>(button).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
    }

    /** The order's row, once loaded. */
    fun row(screen: Activity): View = AppRun.waitFor { screen.findViewById<RecyclerView>(R.id.rvPosts).findViewHolderForAdapterPosition(0) }!!.itemView

    /** Waits for a toast with this text. */
    fun toast(text: String) = assertEquals(text, AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == text } } ?: ShadowToast.getTextOfLatestToast())

    /** Waits for the answer's dialog, taps Ok, and answers the message and the screen it starts. */
    fun answer(screen: Activity): Pair<String, String> {
        // Only a dialog that is showing counts, so a dismissed earlier dialog is not taken.
        val dialog = AppRun.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The Ok button starts the next screen; its class name is answered with the message.
        return message to AppRun.waitFor { shadowOf(screen).nextStartedActivity }!!.component!!.className
    }

    /** Picks an entry of the assign-driver dialog (0 automatic, 1 manual). */
    fun assign(screen: Activity, which: Int) {
        tap(screen, R.id.btnAssignOrder)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The entry's view is built from the dialog's own adapter and clicked at the same
        // position, which runs the dialog's item listener.
        list.performItemClick(list.adapter.getView(which, null, list), which, 0)
    }

    /**
     * Reads the live state string from the backend's copy of the order.
     */
    fun state(backend: storebackend.StoreBackend, id: Int) = OrderLists.order(backend, id)["state"].asString
}

/** Order details: the order, accept, process, deliver, reject, the pickup code, assigning a driver, the calls. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    private val backend = AppRun.backend()

    @After
    fun stopBackend() = backend.stop()

    /**
     * Answers only the visible ids, in argument order, so tests can compare against an ordered
     * list.
     */
    private fun visible(view: View, vararg ids: Int) = ids.filter { view.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun anOpenedOrderShowsItselfAndAcceptMovesItToTheOngoingList() {
        val main = OrderLists.signedInMain()
        val newOrders = OrderLists.fragment<NewOrdersFragment>(main).requireView()
        OrderLists.filter(newOrders, R.id.llPendingPickup)
        // The pending-pickup filter shows orders 5042 and 5041, newest first.
        OrderLists.waitForNumbers(newOrders.findViewById(R.id.rvPosts), listOf(5042, 5041))
        OrderLists.rowOf(newOrders.findViewById(R.id.rvPosts), 5041).findViewById<View>(R.id.cardView).performClick()
        // Opening with the intent the row started keeps the same extras the list sends.
        val screen = OrderScreen.open(shadowOf(main).nextStartedActivity)

        val row = OrderScreen.row(screen)
        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
        // Seeded orders are timed relative to today, so expected dates are computed here.
        val tomorrow = java.time.LocalDate.now().plusDays(1)
        assertEquals(listOf("# 5041", "New", "€ 19.50", "Paid", "$tomorrow 12:00", "3 Items in Orders",
            "12:00 PM-1:00 PM ," + tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)),
            "Marta Silva", "+351 912 000 101", "Rua Augusta 40, 1100-053 Lisboa"),
            listOf(screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.my_toolbar).title.toString()) +
                listOf(R.id.tvOrderStatus, R.id.tvAmount, R.id.tvPaid, R.id.tvTimeText, R.id.tvTotalItems, R.id.tvDeliverTimeText,
                    R.id.tv_customer_name, R.id.tv_customer_phone, R.id.tv_address).map { text(row, it) })
        val items = row.findViewById<RecyclerView>(R.id.rvSubList)
        // An empty options field leaves two spaces in the joined line, as in "Gazpacho Bowl  2".
        assertEquals(listOf("Garden Salad Small No onion,Extra feta 1 € 6.50", "Gazpacho Bowl  2 € 11.00"), (0 until 2).map { at ->
            val item = items.findViewHolderForAdapterPosition(at)!!.itemView
            listOf(R.id.tvProductName, R.id.tv_variant, R.id.tv_options, R.id.tvItems, R.id.tvAmount).joinToString(" ") { text(item, it) }
        })
        val bill = row.findViewById<RecyclerView>(R.id.rvPaymentInfo)
        // Items add up to 6.50 + 11.00 = 17.50; the 2.00 delivery fee gives 19.50, matching the
        // amount shown above.
        assertEquals(listOf("Subtotal € 17.50", "Delivery fee € 2.00", "Total € 19.50"),
            (0 until 3).map { text(bill.findViewHolderForAdapterPosition(it)!!.itemView, R.id.tv_heading) + " " + text(bill.findViewHolderForAdapterPosition(it)!!.itemView, R.id.tv_value) })
        // A new order has no driver yet, so the driver details and driver call rows stay hidden.
        assertEquals(listOf(R.id.llInvoice, R.id.ll_customer_details, R.id.llCallCustomer), visible(row, R.id.llInvoice, R.id.ll_customer_details, R.id.llCallCustomer, R.id.ll_driver_details, R.id.llCallDriver))
        assertEquals(listOf(R.id.btnReject, R.id.btnAcceptOrder), visible(screen.window.decorView, R.id.btnReject, R.id.btnAcceptOrder,
            R.id.btnProcessOrder, R.id.btnAssignOrder, R.id.btnPickUpVeify, R.id.btnDeliverOrder))

        OrderScreen.tap(screen, R.id.btnAcceptOrder)
        OrderScreen.toast("Order accepted")
        // waitFor answers a nullable Boolean, hence the comparison with true.
        assertTrue(AppRun.waitFor { screen.isFinishing.takeIf { it } } == true)
        OrderLists.refresh(newOrders)
        OrderLists.waitForNumbers(newOrders.findViewById(R.id.rvPosts), listOf(5042))
        val ongoing = OrderLists.fragment<OnGoingFragment>(main).requireView()
        OrderLists.refresh(ongoing)
        // After accepting, 5041 heads the ongoing list, ahead of the orders already there, 5029
        // down to 5021.
        OrderLists.waitForNumbers(ongoing.findViewById(R.id.rv_Post_ongoing), listOf(5041) + (5029 downTo 5021))
    }

    @Test
    fun processDeliverAndRejectMoveTheOrderOnAndAStaleActionIsRefused() {
        AppRun.signIn()
        for ((order, button, message, next) in listOf(
            listOf(129, R.id.btnProcessOrder, "Order processed, ready for pickup", "PROCESSED"),
            listOf(129, R.id.btnDeliverOrder, "Order delivered", "DELIVERED"),
            listOf(130, R.id.btnReject, "Order rejected", "REJECTED"))) {
            // Order numbers are the id plus 4900, for example 129 gives 5029. Order 129 is
            // processed, then delivered on a second opening, so the second step starts from
            // PROCESSED.
            val screen = OrderScreen.open(order as Int, order + 4900)
            OrderScreen.tap(screen, button as Int)
            OrderScreen.toast(message as String)
            assertEquals(next, OrderScreen.state(backend, order))
            assertTrue(screen.isFinishing)
        }

        // Accepted on another device while this screen was open: the server refuses, and the screen stays.
        val screen = OrderScreen.open(131, 5031)
        AppRun.waitFor { screen.findViewById<View>(R.id.btnAcceptOrder).takeIf { it.visibility == View.VISIBLE } }
        // The state changes only in the backend, while the open screen still shows Accept.
        OrderLists.order(backend, 131).addProperty("state", "ACCEPTED")
        OrderScreen.tap(screen, R.id.btnAcceptOrder)
        // The refusal names the order number and its current state, and the screen stays open.
        OrderScreen.toast("Order #5031 is accepted: this can't be done now")
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun thePickupCodeIsCheckedOnTheDeviceThenByTheServer() {
        AppRun.signIn()
        val screen = OrderScreen.open(117, 5017)
        assertEquals("Tiago Ferreira", OrderScreen.row(screen).findViewById<TextView>(R.id.tv_driver_name).text.toString())
        fun enter(code: String) {
            OrderScreen.tap(screen, R.id.btnPickUpVeify)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edt_comment).setText(code)
            dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        }
        // An empty code is refused on the device with the screen's own string resource, before any
        // request.
        enter("")
        OrderScreen.toast(screen.getString(R.string.please_enter_verif_code))
        enter("0000")
        OrderScreen.toast("The pickup code is not correct")
        // A wrong code is refused by the server and leaves the order PROCESSED.
        assertEquals("PROCESSED", OrderScreen.state(backend, 117))
        enter("8329")
        OrderScreen.toast("Pickup verified, the order is on the way")
        assertEquals("PICKED", OrderScreen.state(backend, 117))
        // The accepted code moves the order to PICKED and closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDriverIsAssignedAutomaticallyOrByHand() {
        AppRun.signIn()
        val automatic = OrderScreen.open(119, 5019)
        // Entry 0 lets the server choose: it picks Carla Nunes, stored as driver 4, and the
        // dialog's Ok returns to MainActivity.
        OrderScreen.assign(automatic, 0)
        assertEquals("Carla Nunes will deliver order #5019" to MainActivity::class.java.name, OrderScreen.answer(automatic))
        assertEquals(4, OrderLists.order(backend, 119)["driver_id"].asInt)

        val manual = OrderScreen.open(121, 5021)
        // Entry 1 opens the driver list for this order instead of assigning.
        OrderScreen.assign(manual, 1)
        val opened = shadowOf(manual).nextStartedActivity
        assertEquals(AllDriversActivity::class.java.name to "121", opened.component!!.className to opened.getStringExtra("ORDER_ID"))
        val drivers = Robolectric.buildActivity(AllDriversActivity::class.java, opened).setup().get()
        val list = drivers.findViewById<RecyclerView>(R.id.rvPosts)
        assertEquals(listOf("Hugo Santos 5.1 km"), AppRun.waitFor { list.findViewHolderForAdapterPosition(0) }.let {
            (0 until list.adapter!!.itemCount).map { at -> list.findViewHolderForAdapterPosition(at)!!.itemView.let {
                it.findViewById<TextView>(R.id.tvDriverName).text.toString() + " " + it.findViewById<TextView>(R.id.tvDriverDistance).text } }
        })
        // Confirming with nothing checked only shows a toast.
        OrderScreen.tap(drivers, R.id.btnConfirm)
        OrderScreen.toast("Please select a driver")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkSelect).performClick()
        // The button is clicked directly here, so the earlier toast record is not cleared.
        drivers.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("Hugo Santos will deliver order #5021" to MainActivity::class.java.name, OrderScreen.answer(drivers))
        assertEquals(5, OrderLists.order(backend, 121)["driver_id"].asInt)
    }

    @Test
    fun aCheckedDriverStaysWithItsOwnRowWhileTheListScrolls() {
        AppRun.signIn()
        val seed = backend.state().seed.getAsJsonArray("drivers")
        // Twenty copies of the fifth seed driver are added with ids 10 to 29, so the driver list
        // holds 21 rows.
        repeat(20) { seed.add(seed[4].asJsonObject.deepCopy().apply { addProperty("id", 10 + it); addProperty("name", "Driver ${10 + it}") }) }
        val drivers = Robolectric.buildActivity(AllDriversActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AllDriversActivity::class.java).putExtra("ORDER_ID", "121")).setup().get()
        val list = drivers.findViewById<RecyclerView>(R.id.rvPosts)
        fun box(at: Int) = list.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<CheckBox>(R.id.checkSelect)
        fun checked() = (0..20).filter { box(it)?.isChecked == true }
        AppRun.waitFor { box(0) }
        // Only the rows bound on the first screen are checked.
        val shown = (0..20).filter { box(it) != null }
        shown.forEach { box(it)!!.performClick() }
        // Scrolled a row at a time, rows that leave the screen are bound again to the drivers coming in.
        repeat(100) { if (box(20) == null) list.scrollBy(0, 50) }
        assertEquals(emptyList<Int>(), checked())
        // Back at the top, the same drivers are checked again, so the checked state follows each
        // driver rather than each view.
        repeat(100) { if (box(0) == null) list.scrollBy(0, -50) }
        assertEquals(shown, checked())
    }

    @Test
    fun theCustomerIsCalledWithoutThePhonePermissionAndTheInvoiceOpens() {
        AppRun.signIn()
        val screen = OrderScreen.open(121, 5021)
        val row = OrderScreen.row(screen)
        row.findViewById<View>(R.id.llCallCustomer).performClick()
        val call = shadowOf(screen).nextStartedActivity
        // ACTION_DIAL only opens the dialer with the number, which needs no phone permission.
        assertEquals(Intent.ACTION_DIAL to "tel:+351 912 000 101", call.action to call.data.toString())
        assertEquals(null, shadowOf(screen).lastRequestedPermission)
        row.findViewById<View>(R.id.llInvoice).performClick()
        val invoice = shadowOf(screen).nextStartedActivity
        // The invoice link is the backend's base URL plus invoices/<order number>.pdf.
        assertEquals(Intent.ACTION_VIEW to backend.baseUrl() + "invoices/5021.pdf", invoice.action to invoice.data.toString())
        // Order 5020 shows no invoice row.
        assertEquals(View.GONE, OrderScreen.row(OrderScreen.open(120, 5020)).findViewById<View>(R.id.llInvoice).visibility)
    }
}
