/*
 * Turns each order in the given list into a NewOrdersPostItemViewHolder row. The list and the
 * parent lifecycle are handed straight to BaseAdapter.
 */
package com.calnelor.store.ui.fragments.orders.newOrders.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.ui.base.BaseAdapter

class NewOrdersAdapter(
    parentLifecycle: Lifecycle,
    posts: ArrayList<Response_data>
) : BaseAdapter<Response_data, NewOrdersPostItemViewHolder>(parentLifecycle, posts) {

    /**
     * Every view type gets the same holder, and viewType is never read.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewOrdersPostItemViewHolder {
        return NewOrdersPostItemViewHolder(parent)
    }
}
