package com.calnelor.store.di.module

import androidx.lifecycle.LifecycleRegistry

import com.calnelor.store.ui.base.BaseItemViewHolder

import dagger.Module
import dagger.Provides

/**
 * Dagger module bound to one list row; the row is the owner of the lifecycle it provides.
 */
@Module
class ViewHolderModule(private val viewHolder: BaseItemViewHolder<*, *>) {

    /**
     * Each call builds a new registry owned by this row, starting in the INITIALIZED state.
     */
    @Provides
    fun provideLifecycleRegistry(): LifecycleRegistry = LifecycleRegistry(viewHolder)
}
