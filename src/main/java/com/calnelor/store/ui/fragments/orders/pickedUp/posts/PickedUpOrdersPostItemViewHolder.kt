/*
 * Binds one order row in the picked-up list. It observes each LiveData field of the item view
 * model and copies the value into its TextView, and it uses the status id to switch between the
 * two bottom layouts. A card tap opens the details screen with the most recently observed order
 * id.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp.posts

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

class PickedUpOrdersPostItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Response_data, PostItemViewModel>(
        R.layout.item_orders,
        parent
    ) {
    /**
     * Only the order_id observer writes this. Until that observer fires the value is 0, so a tap
     * sends "0" as the id.
     */
    var orderId:Any =0
    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Runs super first, then attaches each observer with this holder as lifecycle owner. Views are
     * looked up by id on every emission rather than cached.
     */
    override fun setupObservers(){
        super.setupObservers()
        viewModel.items.observe(this, {
            itemView.findViewById<TextView>(R.id.tvItems).text=it.toString()
        })
        // order_number, order_id and orderStatusId are declared nullable. The safe calls skip the
        // first two quietly when they are null, but the status observer uses !! and throws.
        viewModel.order_number?.observe(this, {
            itemView.findViewById<TextView>(R.id.tvOrderNumber).text="#"+it
        })
        viewModel.order_id?.observe(this, {
            orderId=it
        })
        viewModel.time.observe(this, {
            itemView.findViewById<TextView>(R.id.tvTimeText).text=it.toString()
        })
        viewModel.paid.observe(this, {
            itemView.findViewById<TextView>(R.id.tvPaid).text=it.toString()
        })
        viewModel.amount.observe(this, {
            itemView.findViewById<TextView>(R.id.tvAmount).text=it.toString()
        })
        viewModel.order_status.observe(this, {
            itemView.findViewById<TextView>(R.id.tvOrderStatus).text=it.toString()
        })
        viewModel.orderStatusId!!.observe(this, {
            // Status 1 shows the action buttons instead of the bottom info layout
            if (it == 1) {
                itemView.findViewById<LinearLayout>(R.id.llBottomActions).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.llBottomLayout).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.llBottomActions).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llBottomLayout).visibility = View.VISIBLE
            }
        })
    }
    override fun setupView(view: View) {

            // The listener reads orderId when tapped, not when it is set up, so it sees later
            // emissions. The id is turned into a string under the ORDER_ID extra, so 42 becomes
            // "42".
            itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
                itemView.context.startActivity(Intent(itemView.context, OrderDetailsActivity::class.java)
                        .putExtra("ORDER_ID", ""+orderId))
            }

    }
}
