/*
 * Binds a Post item into the item_orders layout for the completed-orders list. setupView and
 * setupObservers add nothing beyond the base class, and the holder gets its dependencies by
 * passing itself to ViewHolderComponent.inject.
 */
package com.calnelor.store.ui.fragments.past_orders.completed.posts

import android.view.View
import android.view.ViewGroup

import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.base.BaseItemViewHolder

class CompletedOrdersPostItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Post, PostItemViewModel>(R.layout.item_orders, parent) {

    override fun setupView(view: View) {

    }

    override fun setupObservers() {
        super.setupObservers()

    }


    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

}
