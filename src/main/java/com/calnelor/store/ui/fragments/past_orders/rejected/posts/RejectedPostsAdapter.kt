/*
 * Supplies the rows for the rejected orders list by creating a RejectedOrdersPostItemViewHolder
 * for each view type. BaseAdapter, which gets the parent lifecycle, holds the Response_data list
 * and handles binding.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.ui.base.BaseAdapter

class RejectedPostsAdapter(
    parentLifecycle: Lifecycle,
    posts: ArrayList<Response_data>
) : BaseAdapter<Response_data, RejectedOrdersPostItemViewHolder>(parentLifecycle, posts) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RejectedOrdersPostItemViewHolder {
        return RejectedOrdersPostItemViewHolder(parent)
    }
}
