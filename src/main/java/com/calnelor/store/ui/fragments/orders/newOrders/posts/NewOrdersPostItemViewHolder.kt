/*
 * Shows one order row and opens its details when the card is tapped. setupObservers links the
 * row's views to the PostItemViewModel's LiveData fields. It also copies the order id and number
 * into fields, which the click listeners from setupView read later. A status id of 1 shows the
 * accept, reject and assign row; any other status shows the bottom layout.
 */
package com.calnelor.store.ui.fragments.orders.newOrders.posts

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calnelor.store.R
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.base.BaseItemViewHolder

import kotlinx.android.synthetic.main.item_orders.view.*

class NewOrdersPostItemViewHolder(
    parent: ViewGroup
) : BaseItemViewHolder<Response_data, PostItemViewModel>(R.layout.item_orders, parent) {

    // Holds the last observed order id for the click handlers. It starts at 0, so a tap before the
    // observer fires sends "0".
    var orderId: Any = 0
    // Holds the order number that is sent as ORDER_NO. It follows the same rules as orderId.
    var orderNumber: Any = 0

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun setupObservers() {
        super.setupObservers()
        viewModel.items.observe(this) { itemView.findViewById<TextView>(R.id.tvItems).text = it.toString() }
        // The id is kept for the click handlers and is never shown.
        viewModel.order_id?.observe(this) { data: Int? -> orderId = data!! }
        // The number is stored and also shown with a leading "#", so 1042 shows as "#1042".
        viewModel.order_number?.observe(this) { data: Int? -> orderNumber = data!!
            itemView.tvOrderNumber.text = "#$data"
        }
        viewModel.time.observe(this) { itemView.findViewById<TextView>(R.id.tvTimeText).text = it.toString() }
        viewModel.paid.observe(this) { itemView.findViewById<TextView>(R.id.tvPaid).text = it.toString() }
        // Each bound order shows only its own buttons, so a recycled row keeps none from an
        // earlier order.
        viewModel.actions.observe(this) {
            itemView.llAcceptBtn.visibility = View.GONE
            itemView.llRejectBtn.visibility = View.GONE
            itemView.llAssignBtn.visibility = View.GONE
            // An empty action_buttons list leaves all three buttons hidden. Matching is exact, so
            // any other action string is ignored.
            for (i in 0..it.action_buttons.size - 1) {
                when (it.action_buttons[i].button_action) {
                    "ACCEPT" -> {
                        itemView.llAcceptBtn.visibility = View.VISIBLE
                    }
                    "REJECT" -> {
                        itemView.llRejectBtn.visibility = View.VISIBLE
                    }
                    "ASSIGN" -> {
                        itemView.llAssignBtn.visibility = View.VISIBLE
                    }
                }
            }
        }
        viewModel.amount.observe(this) { itemView.tvAmount.text = it.toString() }
        viewModel.order_status.observe(this) { itemView.tvOrderStatus.text = it.toString() }
        // The emitted value is not read; any emission sets the fixed label.
        viewModel.autoAssignDriverSuccess.observe(this) {
            itemView.tvAssigned.text = "Order Assigned"
        }
        viewModel.rejectOrderSuccess.observe(this) {
            itemView.tvRejected.text = "Rejected"
        }
        // Status 1 shows the action row and hides the bottom layout; any other value, such as 3,
        // swaps them.
        viewModel.orderStatusId!!.observe(this) {
            if (it == 1) {
                itemView.llBottomActions.visibility = View.VISIBLE
                itemView.llBottomLayout.visibility = View.GONE
            } else {
                itemView.llBottomActions.visibility = View.GONE
                itemView.llBottomLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun setupView(view: View) {
        // The id and number go out as strings, so id 57 becomes "57".
        itemView.cardView.setOnClickListener {
            itemView.context.startActivity(
                Intent(itemView.context, OrderDetailsActivity::class.java)
                    .putExtra("ORDER_ID", "" + orderId)
                    .putExtra("ORDER_NO", "" + orderNumber)
            )
        }
        // The result comes back through rejectOrderSuccess, which sets tvRejected.
        itemView.llRejectBtn.setOnClickListener {
            viewModel.onRejectButton("" + orderId)
        }
    }
}
