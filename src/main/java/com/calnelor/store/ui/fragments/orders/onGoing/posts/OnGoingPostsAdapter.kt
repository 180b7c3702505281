/*
 * Supplies the ongoing-order rows to BaseAdapter, which receives the parent lifecycle and the
 * list, and creates a new OnGoingOrdersPostItemViewHolder for every view type.
 */
package com.calnelor.store.ui.fragments.orders.onGoing.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.ui.base.BaseAdapter

import java.util.ArrayList

class OnGoingPostsAdapter   (parentLifecycle: Lifecycle, posts: ArrayList<Response_data>) :
    BaseAdapter<Response_data, OnGoingOrdersPostItemViewHolder>(parentLifecycle, posts) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnGoingOrdersPostItemViewHolder {
        return OnGoingOrdersPostItemViewHolder(parent)
    }

}
