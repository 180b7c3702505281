/*
 * Binds one rejected order to the item_orders row layout. setupObservers copies each mapped
 * LiveData value into its TextView and keeps the latest order id and number in fields. A click on
 * the card opens OrderDetailsActivity with those fields as string extras. The status id decides
 * which bottom section is shown.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected.posts

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.calnelor.store.R
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.base.BaseItemViewHolder

class RejectedOrdersPostItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Response_data, RejectPostItemViewModel>(R.layout.item_orders, parent) {
    /**
     * These start at 0, so a click before the observers have fired sends "0" as both extras.
     */
    var orderId: Any= 0
    var orderNumber: Any= 0
    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.items.observe(this) { items: String ->
            itemView.findViewById<TextView>(R.id.tvItems).text = items.toString()
        }
        if (viewModel.order_number != null) {
            viewModel.order_number?.observe(this
            ) { order_number: Int? ->

                orderNumber = order_number!!
                // For example, a number of 42 is shown as "#42".
                itemView.findViewById<TextView>(R.id.tvOrderNumber).text = "#" + order_number
            }
        }
        if (viewModel.order_id != null) {
            viewModel.order_id?.observe(this
            ) { order_id: Int? ->
                orderId = order_id!!
            }
        }
        viewModel.time.observe(this) { time: String ->
            itemView.findViewById<TextView>(R.id.tvTimeText).text = time.toString()
        }
        viewModel.paid.observe(this) { paid: String ->
            itemView.findViewById<TextView>(R.id.tvPaid).text = paid.toString()
        }
        viewModel.amount.observe(this) { amount: String ->
            itemView.findViewById<TextView>(R.id.tvAmount).text = amount.toString()
        }
        viewModel.order_status.observe(this) { order_status: String ->
            itemView.findViewById<TextView>(R.id.tvOrderStatus).text = order_status.toString()
        }
        // A status of 1 shows llBottomActions and hides llBottomLayout, and null or any other
        // value does the reverse. Each branch sets both views, so neither keeps the visibility
        // left by an earlier order.
        viewModel.orderStatusId!!.observe(this) { orderStatusId: Int? ->
            if (orderStatusId != null && orderStatusId == 1) {
                itemView.findViewById<LinearLayout>(R.id.llBottomActions).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.llBottomLayout).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.llBottomActions).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llBottomLayout).visibility = View.VISIBLE
            }
        }
    }

    override fun setupView(view: View) {
        // The listener is registered once but reads orderId and orderNumber at click time, so it
        // uses whichever order was bound most recently.
        itemView.findViewById<CardView>(R.id.cardView).setOnClickListener { view1: View? ->
            itemView.context.startActivity(
                Intent(itemView.context, OrderDetailsActivity::class.java)
                    .putExtra("ORDER_ID", "" + orderId)
                    .putExtra("ORDER_NO", "" + orderNumber)
            )
        }
    }
}
