/*
 * Supplies completed-orders Post rows to a list, creating a fresh
 * CompletedOrdersPostItemViewHolder for every view type, while the post list and parent lifecycle
 * are handed to BaseAdapter.
 */
package com.calnelor.store.ui.fragments.past_orders.completed.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.Post
import com.calnelor.store.ui.base.BaseAdapter

class PostsAdapter(
    parentLifecycle: Lifecycle,
    posts: ArrayList<Post>
) : BaseAdapter<Post, CompletedOrdersPostItemViewHolder>(parentLifecycle, posts) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CompletedOrdersPostItemViewHolder(parent)

}
