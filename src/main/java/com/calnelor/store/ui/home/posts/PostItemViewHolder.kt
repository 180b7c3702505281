/*
 * Row holder for one Post on the item_orders layout. The base init block builds the component and
 * calls injectDependencies, which sets this package's PostItemViewModel and the registry.
 */
package com.calnelor.store.ui.home.posts

import android.view.View
import android.view.ViewGroup

import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.base.BaseItemViewHolder

class PostItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Post, PostItemViewModel>(R.layout.item_orders, parent) {

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupView(view: View) {
    }
}
