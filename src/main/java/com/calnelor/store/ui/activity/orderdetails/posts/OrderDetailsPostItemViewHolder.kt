/*
 * View holder for an order-details row bound to a Post through PostItemViewModel, inflating the
 * main menu item layout. Injection goes through the view holder component, and setupView finds the
 * nested sub-post RecyclerView and gives it a linear layout.
 */
package com.calnelor.store.ui.activity.orderdetails.posts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.base.BaseItemViewHolder

class OrderDetailsPostItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Post, PostItemViewModel>(R.layout.item_menu_main, parent) {

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()
    }

    override fun setupView(view: View) {
        itemView.findViewById<RecyclerView>(R.id.rlSubPosts).run {

            layoutManager = LinearLayoutManager(context)
            // The same RecyclerView is looked up again, and this horizontal, non-reversed manager
            // replaces the vertical one set just above, so the sub-items scroll sideways.
            itemView.findViewById<RecyclerView>(R.id.rlSubPosts).run {
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
            }

            val list: MutableList<String> = mutableListOf()
            list.add("2")
            list.add("2")
            list.add("2")
            list.add("2")
            list.add("2")
        }
    }
}
