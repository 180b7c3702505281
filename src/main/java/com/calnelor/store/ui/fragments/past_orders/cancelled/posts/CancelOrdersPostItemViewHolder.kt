/*
 * A view holder that shows Post items in the item_orders layout with a PostItemViewModel; it
 * injects itself through the view holder component and adds no observers or view setup beyond the
 * base class.
 */
package com.calnelor.store.ui.fragments.past_orders.cancelled.posts

import android.view.View
import android.view.ViewGroup

import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.base.BaseItemViewHolder

class CancelOrdersPostItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Post, PostItemViewModel>(R.layout.item_orders, parent) {



    override fun setupObservers() {
        super.setupObservers()

    }

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupView(view: View) {

    }



}
