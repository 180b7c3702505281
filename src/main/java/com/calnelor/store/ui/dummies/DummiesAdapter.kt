/*
 * Passes the parent lifecycle and the Dummy list up to BaseAdapter; every view type gets a new
 * DummyItemViewHolder built for the given parent.
 */
package com.calnelor.store.ui.dummies

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.Dummy
import com.calnelor.store.ui.base.BaseAdapter

class DummiesAdapter(
        parentLifecycle: Lifecycle,
        dummies: ArrayList<Dummy>
) : BaseAdapter<Dummy, DummyItemViewHolder>(parentLifecycle, dummies) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DummyItemViewHolder(parent)
}
