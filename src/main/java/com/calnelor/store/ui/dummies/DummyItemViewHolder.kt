/*
 * Row holder for one Dummy on the item_dummy layout. The base init block builds the component and
 * calls injectDependencies, which sets the view model and the lifecycle registry.
 */
package com.calnelor.store.ui.dummies

import android.view.View
import android.view.ViewGroup

import com.calnelor.store.R
import com.calnelor.store.data.model.Dummy
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.base.BaseItemViewHolder

class DummyItemViewHolder(parent: ViewGroup) :
    BaseItemViewHolder<Dummy, DummyItemViewModel>(R.layout.item_dummy, parent) {

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupView(view: View) {
    }
}
