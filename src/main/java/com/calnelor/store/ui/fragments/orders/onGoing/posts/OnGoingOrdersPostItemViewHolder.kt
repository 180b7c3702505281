/*
 * Binds one order row of the ongoing list. Observers copy the item view model's LiveData into the
 * row's text views, store the order id and number in fields, and switch the bottom panels by
 * status id. Tapping the card opens OrderDetailsActivity and passes those stored fields as string
 * extras. If the card is tapped before the observers have received values, the extras carry "0".
 */
package com.calnelor.store.ui.fragments.orders.onGoing.posts

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.calnelor.store.R
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.base.BaseItemViewHolder

import kotlinx.android.synthetic.main.item_orders.view.*

class OnGoingOrdersPostItemViewHolder (parent: ViewGroup) : BaseItemViewHolder<Response_data, PostItemViewModel>(
    R.layout.item_orders, parent
) {
    // Last values received from the observers, typed Any and starting at 0.
    var orderId : Any = 0
    var orderNumber : Any = 0

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }
    override fun setupObservers() {
        super.setupObservers()
        getViewModel().items.observe(this, Observer {
            itemView.tvItems.text = it.toString()
        })
        // order_number and order_id are nullable, and when either is null no observer is attached
        // and its field stays 0. orderStatusId below uses !!, so a null status LiveData throws.
        getViewModel().order_number?.observe(this, Observer {
            orderNumber = it
            itemView.tvOrderNumber.text = "#$it"
        })
        getViewModel().order_id?.observe(this, Observer {
            orderId = it
        })
        getViewModel().time.observe(this, Observer {
            itemView.tvTimeText.text = it.toString()
        })
        getViewModel().paid.observe(this, Observer {
            itemView.tvPaid.text = it.toString()
        })

        getViewModel().amount.observe(this, Observer {
            itemView.tvAmount.text = it.toString()
        })
        getViewModel().order_status.observe(this, Observer {
            itemView.tvOrderStatus.text = it.toString()
        })


        getViewModel().orderStatusId!!.observe(this, Observer {
            // Status 1 shows llBottomActions and hides llBottomLayout. Any other value, such as 2,
            // does the reverse.
            if (it == 1) {
                itemView.llBottomActions.visibility = View.VISIBLE
                itemView.llBottomLayout.visibility = View.GONE
            } else {
                itemView.llBottomActions.visibility = View.GONE
                itemView.llBottomLayout.visibility = View.VISIBLE
            }
        })



    }

    override fun setupView(view: View) {
        itemView.cardView.setOnClickListener {
            itemView.context.startActivity(
                Intent(itemView.context, OrderDetailsActivity::class.java)
                    .putExtra("ORDER_ID", "$orderId")
                    .putExtra("ORDER_NO", "$orderNumber")


            )
        }


    }
}
