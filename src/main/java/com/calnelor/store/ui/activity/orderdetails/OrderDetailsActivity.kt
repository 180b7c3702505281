/*
 * Shows one store order's details screen and turns the order's server-supplied action list into
 * visible controls. The view model's LiveData drives the screen: setupObservers reacts to the
 * order number, the loaded order and the loading flag, and to the results of reject, verify and
 * auto-assign. Button clicks in setupView call view-model actions, passing this activity as
 * context. The loaded order is bound once through CustomAdapter, a single-row adapter. That row
 * nests AdapterForItems for products and AdapterForPaymentInfo for bill lines.
 */
package com.calnelor.store.ui.activity.orderdetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.data.model.orderDetails.Bill_details
import com.calnelor.store.data.model.orderDetails.OrderDetailsResponse
import com.calnelor.store.data.model.orderDetails.Product_details
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.AllDrivers.AllDriversActivity
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import com.calnelor.store.utils.common.AppUitls
import com.calnelor.store.utils.common.Event

import kotlinx.android.synthetic.main.activity_order_details.*
import kotlinx.android.synthetic.main.item_order_details.view.*

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class OrderDetailsActivity : BaseActivity<OrderDetailsViewModel>() {

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var appUtils: AppUitls
    /**
     * Starts as 0 and is replaced by each orderIdExtra value, so a manual assign before that value
     * arrives sends "0" as ORDER_ID.
     */
    var orderId: Any = 0
    /**
     * Defaults to "en" until setupView reads the saved language, and it decides the item-count
     * label in the order row.
     */
    var lang: String = "en"

    override fun provideLayoutId(): Int = R.layout.activity_order_details

    /**
     * Kept as a field so click listeners and dialogs built in lambdas can refer to the activity
     * directly.
     */
    val context: OrderDetailsActivity = this


    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    companion object {
        const val TAG = "MainActivity"
    }


    override fun setupView(savedInstanceState: Bundle?) {
        appUtils = AppUitls(context)
        // Runs before any order is bound, so the adapter created in the posts observer gets the
        // saved language.
        lang = appUtils.getValueFromSharedPrefrences("language")


        btnReject.setOnClickListener {
            viewModel.onReject(context)
        }
        btnProcessOrder.setOnClickListener {
            viewModel.doProcessOrder(context)
        }
        btnAssignOrder.setOnClickListener {
            openDialogForChooseDrivers()
        }
        btnAcceptOrder.setOnClickListener {
            viewModel.doAcceptOrder(context)
        }
        btnDeliverOrder.setOnClickListener {
            viewModel.doDeliverOrder(context)
        }
        // Asks for a pickup verification code in a custom dialog before calling the view model.
        btnPickUpVeify.setOnClickListener {
            val dialog =
                android.app.AlertDialog.Builder(context).create()

            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.custom_dialog_edit_box, null)
            dialog.setView(dialogView)

            val edt_comment =
                dialogView.findViewById(R.id.edt_comment) as EditText
            val buttonSubmit =
                dialogView.findViewById(R.id.buttonSubmit) as Button
            val buttonCancel =
                dialogView.findViewById(R.id.buttonCancel) as Button
            buttonCancel.setOnClickListener { dialog.dismiss() }
            buttonSubmit.setOnClickListener {
                // Only non-empty input reaches onVerifyCode, and empty input shows a toast
                // instead.
                if (edt_comment.text.toString() != "")
                    viewModel.onVerifyCode(context, edt_comment.text.toString())
                else
                    Toast.makeText(context, getString(R.string.please_enter_verif_code), Toast.LENGTH_SHORT).show()
                // Closes the dialog on both branches, so a missing code means reopening it.
                dialog.dismiss()
            }


            dialog.show()
        }

    }

    /**
     * Sets up the toolbar and subscribes to every view-model stream, with this activity as the
     * lifecycle owner.
     */
    override fun setupObservers() {
        super.setupObservers()

        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        my_toolbar.visibility = View.VISIBLE
        // Clears the menu so only a "CANCEL" action from the loaded order adds the order-details
        // menu.
        my_toolbar.menu.clear()

        viewModel.orderIdExtra.observe(this, Observer {

            orderId = it

        })
        viewModel.orderNo.observe(this, Observer {

            my_toolbar.title = "# $it"

        })

        // Passes this event on to the shared view model as Event("1") and ignores the value it
        // carries.
        viewModel.redirect.observe(this, Observer {
            mainSharedViewModel.newPost.postValue(Event("1"))
        })

        // Shows the reject result and closes the screen.
        viewModel.rejectOrderMessage.observe(this, Observer {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            finish()
        })
        // The dialog cannot be dismissed by back or outside touch, so Ok is the only way out, and
        // it opens MainActivity.
        viewModel.autoAssignDriverSuccess.observe(this, Observer {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(it)
            builder.setCancelable(false)

            builder.setPositiveButton(
                "Ok"
            ) { dialog, id ->
                dialog.dismiss()
                val intent = Intent(context, MainActivity::class.java)
                startActivity(intent)
            }

            val alert = builder.create()
            alert.show()
        })

        viewModel.verifyOrderResponse.observe(this, Observer {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            finish()
        })


        // Each delivery of the order shows the buttons its action strings name and builds a fresh
        // adapter for the detail row.
        viewModel.posts.observe(this, Observer {


            // Each action reveals only its own control, and actions not listed here do nothing on
            // this screen.
            for (i in 0 until it?.action_buttons!!.size) {
                when (it.action_buttons?.get(i)?.action) {
                    "ACCEPT" -> btnAcceptOrder.visibility = View.VISIBLE
                    "PROCESS" -> btnProcessOrder.visibility = View.VISIBLE
                    "DELIVER" -> btnDeliverOrder.visibility = View.VISIBLE
                    "PICKUP_VERIFICATION" -> btnPickUpVeify.visibility = View.VISIBLE
                    "ASSIGN" -> btnAssignOrder.visibility = View.VISIBLE
                    "REJECT" -> btnReject.visibility = View.VISIBLE
                    "CANCEL" -> my_toolbar.inflateMenu(R.menu.item_order_details)


                }
            }
            rvPosts.layoutManager = linearLayoutManager
            // Creates a new adapter on each delivery, so every update rebinds the whole detail
            // row.
            val adapter = CustomAdapter(this, it, linearLayoutManager, lang)
            rvPosts.adapter = adapter

        })

        // Links the progress bar to the loading flag: true shows it, false removes it from layout.
        viewModel.loading.observe(this, Observer {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /**
     * Offers two assignment modes in a single-choice list and maps the tapped index to an action.
     */
    private fun openDialogForChooseDrivers() {
        val builderSingle = AlertDialog.Builder(context)
        builderSingle.setTitle("Assign Driver")


        val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice)
        arrayAdapter.add("Automatic")
        arrayAdapter.add("Manual")

        builderSingle.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }


        builderSingle.setAdapter(arrayAdapter) { dialog, which ->
            when (which) {
                // Index 0 is "Automatic", the first entry added to the adapter.
                0 -> {
                    viewModel.onAssignDriverAutomatic(context)

                }

                // Index 1 is "Manual", which opens the driver list with the order id as a string
                // extra.
                1 -> {
                    val intent = Intent(context, AllDriversActivity::class.java)
                        .putExtra("ORDER_ID", "" + orderId)
                    startActivity(intent)
                }
            }

        }
        builderSingle.show()
    }

    /**
     * Presents the whole order as exactly one row, so the details, customer, driver, products and
     * bill all sit in one item_order_details view.
     */
    class CustomAdapter(
        var activity: Activity,
        var order: OrderDetailsResponse,
        val layoutManager: LinearLayoutManager,
        val lang: String
    ) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            /**
             * Fills the row from the order and shows or hides each section depending on whether
             * its data is present.
             */
            @SuppressLint("SetTextI18n", "SimpleDateFormat")
            fun bindItems(
                activity: Activity,
                order: OrderDetailsResponse,
                layoutManager: LinearLayoutManager,
                lang: String
            ) {
                itemView.tvOrderStatus.text = order.details?.status_text
                itemView.tvAmount.text = order.payment_details?.amount
                itemView.tvPaid.text = order.payment_details?.paid_status
                itemView.tvTimeText.text = order.details?.order_time
                // lang chooses the label: exactly "en" gives the English text, and any other value
                // gives the other text.
                itemView.tvTotalItems.text = "${order.details?.total_items} ${if (lang.equals("en")) "Items in Orders" else "Itens em pedidos"}"

                // Only an exactly empty invoice_url hides the invoice row; any other value, null
                // included, leaves it visible.
                if(order.invoice_url=="")
                    itemView.llInvoice.visibility=View.GONE
                else
                    itemView.llInvoice.visibility=View.VISIBLE

                // A null or empty deliver_on hides the delivery section.
                val date = order.details?.deliver_on
                if (date != null && date != "") {

                    val arr = date.split(" ")
                    // Two space-separated parts mean no delivery slot, so the section is hidden,
                    // and other shapes are parsed as a slot.
                    if (arr.size == 2)
                        itemView.delivery_layout.visibility = View.GONE
                    else {

                        // Two times of the slot followed by year, month and day
                        val slotParts = date.replace("-", " ").split(" ")
                        // Parses the two slot times as 24-hour values, and SimpleDateFormat uses
                        // the default locale.
                        val _24HourSDF = SimpleDateFormat("HH:mm")
                        val slotStart: Date = _24HourSDF.parse(slotParts[0])
                        val slotEnd: Date = _24HourSDF.parse(slotParts[1])
                        val dateSDF = SimpleDateFormat("yyyy MM dd")
                        // The year, month and day rejoin as "yyyy MM dd" because the dashes were
                        // replaced with spaces.
                        val deliveryDate: Date = dateSDF.parse(slotParts[2] + " " + slotParts[3] + " " + slotParts[4])
                        // Shows the times in 12-hour form, so "09:00" and "13:30" become "9:00 AM"
                        // and "1:30 PM".
                        val _12HourSDF = SimpleDateFormat("h:mm a")
                        val slotStartText = _12HourSDF.format(slotStart)
                        val slotEndText = _12HourSDF.format(slotEnd)
                        val deliveryDateText = SimpleDateFormat("dd MMM yyyy").format(deliveryDate)
                        itemView.delivery_layout.visibility = View.VISIBLE
                        // Gives text such as "9:00 AM-1:30 PM ," followed by the date as dd MMM
                        // yyyy.
                        itemView.tvDeliverTimeText.text = "$slotStartText-$slotEndText ," + deliveryDateText
                    }
                } else
                    itemView.delivery_layout.visibility = View.GONE


                // Call links are shown only when the order's actions include them, and other
                // actions are ignored here.
                for (i in 0 until order.action_buttons.size) {
                    when (order.action_buttons[i].action) {
                        "CALL_CUSTOMER" -> itemView.llCallCustomer.visibility = View.VISIBLE
                        "CALL_DRIVER" -> itemView.llCallDriver.visibility = View.VISIBLE
                    }
                }


                // Tries a browser-specific navigate URI first and falls back to the plain invoice
                // URL when nothing resolves that URI.
                itemView.llInvoice.setOnClickListener {
                    val url = order.invoice_url
                    val webpage: Uri = Uri.parse("googlechrome://navigate?url=" + url)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    if (intent.resolveActivity(activity.packageManager) == null) {
                        intent.data = Uri.parse(url)
                    }
                    activity.startActivity(intent)
                }

                itemView.llCallCustomer.setOnClickListener {
                    // ACTION_DIAL needs no permission, so the dialer opens at once.
                    calling(activity, order.customer_details?.customer_phone)

                }
                itemView.llCallDriver.setOnClickListener {

                }

                // A null customer_details also takes this branch, since null differs from the
                // empty string, and the fields then get null text.
                if (order.customer_details?.customer_name != "") {
                    itemView.tv_customer_name.text = order.customer_details?.customer_name
                    itemView.tv_customer_phone.text = order.customer_details?.customer_phone
                    itemView.tv_address.text = order.customer_details?.drop_location

                } else {
                    itemView.ll_customer_details.visibility = View.GONE

                }

                // Hides the driver block only when driver_name is exactly empty, and null details
                // take the fill branch.
                if (order.driver_details?.driver_name != "") {
                    itemView.tv_driver_name.text = order.driver_details?.driver_name
                    itemView.tv_driver_phone.text = order.driver_details?.driver_phone
                } else
                    itemView.ll_driver_details.visibility = View.GONE

                // Each nested list gets its own vertical layout manager, since a layout manager
                // belongs to one RecyclerView.
                itemView.rvSubList.layoutManager =
                    LinearLayoutManager(itemView.rvSubList.context, LinearLayoutManager.VERTICAL, false)
                val orderAdapter = AdapterForItems(order.product_details)
                itemView.rvSubList.adapter = orderAdapter

                // Shows the payment heading and list only when there is at least one bill line,
                // and otherwise leaves them as the layout sets them.
                if (order.bill_details.isNotEmpty()) {
                    itemView.tv_payment_heading.visibility = View.VISIBLE
                    itemView.rvPaymentInfo.visibility = View.VISIBLE
                    itemView.rvPaymentInfo.layoutManager =
                        LinearLayoutManager(itemView.rvPaymentInfo.context, LinearLayoutManager.VERTICAL, false)
                    val paymentAdapter = AdapterForPaymentInfo(order.bill_details)
                    itemView.rvPaymentInfo.adapter = paymentAdapter
                }


            }

            /**
             * Any exception from starting the dial intent, such as having no activity to handle
             * it, is caught and printed, so a failed tap does nothing.
             */
            @SuppressLint("MissingPermission")
            private fun calling(activity: Activity, phone: String?) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}")))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A single row holds the whole order.
         */
        override fun getItemCount(): Int {
            return 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {


            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_details, parent, false)
            return ViewHolder(view)
        }

        override fun getItemViewType(position: Int): Int {
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItems(activity, order, layoutManager, lang)
        }

    }


    /**
     * Lists the order's products, one row per entry in productList.
     */
    class AdapterForItems(var productList: List<Product_details>) :
        RecyclerView.Adapter<AdapterForItems.ViewHolder>() {
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun bindItems(product: Product_details) {
                val tvProductName = itemView.findViewById(R.id.tvProductName) as TextView
                val tvAmount = itemView.findViewById(R.id.tvAmount) as TextView
                val tvItems = itemView.findViewById(R.id.tvItems) as TextView
                val tvOptions = itemView.findViewById(R.id.tv_options) as TextView
                val tvVariant = itemView.findViewById(R.id.tv_variant) as TextView
                tvProductName.text = product.name
                tvAmount.text = product.value
                tvItems.text = product.items.toString()
                // Null options hide the view, an empty list leaves it as laid out, and a non-empty
                // list is joined with commas, so ["a", "b"] shows "a,b".
                if (product.options != null) {
                    if (!product.options.isEmpty()) {
                        val listString = TextUtils.join(",", product.options)
                        tvOptions.text = listString
                    }
                } else
                    tvOptions.visibility = View.GONE

                // Only an exactly empty variant hides its view.
                if (product.product_variant != "") {
                    tvVariant.text = product.product_variant
                } else
                    tvVariant.visibility = View.GONE


            }
        }

        override fun getItemCount(): Int {
            return productList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_item, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = productList[position]
            holder.bindItems(item)
        }
    }

    /**
     * Lists the bill lines as heading/value pairs, one row per Bill_details entry.
     */
    class AdapterForPaymentInfo(var billList: List<Bill_details>) :
        RecyclerView.Adapter<AdapterForPaymentInfo.ViewHolder>() {
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun bindItems(bill: Bill_details) {
                val tvHeading = itemView.findViewById(R.id.tv_heading) as TextView
                val tvValue = itemView.findViewById(R.id.tv_value) as TextView
                tvHeading.text = bill.name
                tvValue.text = bill.value

            }
        }

        override fun getItemCount(): Int {
            return billList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_info, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = billList[position]
            holder.bindItems(item)
        }
    }
}
