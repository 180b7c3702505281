/*
 * Passes the parent lifecycle and the Post list up to BaseAdapter; every view type gets a new
 * PostItemViewHolder for the given parent.
 */
package com.calnelor.store.ui.home.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.Post
import com.calnelor.store.ui.base.BaseAdapter

class PostsAdapter(
        parentLifecycle: Lifecycle,
        posts: ArrayList<Post>
) : BaseAdapter<Post, PostItemViewHolder>(parentLifecycle, posts) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PostItemViewHolder(parent)
}
