/*
 * Supplies picked-up order rows to a list. The base adapter holds the lifecycle and the list, and
 * this class only builds one holder per row and ignores viewType.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.ui.base.BaseAdapter

class PickedUpPostsAdapter(
    parentLifecycle: Lifecycle,
    posts: ArrayList<Response_data>
) : BaseAdapter<Response_data, PickedUpOrdersPostItemViewHolder>(parentLifecycle, posts) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickedUpOrdersPostItemViewHolder =
        PickedUpOrdersPostItemViewHolder(parent)
}
