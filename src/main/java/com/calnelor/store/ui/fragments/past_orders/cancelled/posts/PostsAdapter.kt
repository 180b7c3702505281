/*
 * Adapts a list of Post items to a RecyclerView, handing the parent lifecycle and the list to
 * BaseAdapter and creating a CancelOrdersPostItemViewHolder for every view type.
 */
package com.calnelor.store.ui.fragments.past_orders.cancelled.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.Post
import com.calnelor.store.ui.base.BaseAdapter

class PostsAdapter(
        parentLifecycle: Lifecycle,
        posts: ArrayList<Post>
) : BaseAdapter<Post, CancelOrdersPostItemViewHolder>(parentLifecycle, posts) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CancelOrdersPostItemViewHolder(parent)
}
