package com.calnelor.store.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.ResturanentApplication
import com.calnelor.store.di.component.DaggerViewHolderComponent
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.di.module.ViewHolderModule
import com.calnelor.store.utils.display.Toaster

import javax.inject.Inject

/**
 * A list row with its own view model and lifecycle: injected and set up once when created, then
 * started and stopped by BaseAdapter as the row is attached to and detached from the list.
 */
abstract class BaseItemViewHolder<T : Any, VM : BaseItemViewModel<T>>(
    @LayoutRes layoutId: Int, parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)), LifecycleOwner {

    /**
     * Public fields (lateinit) for BaseItemViewHolder_MembersInjector; the view model's JVM getter
     * is renamed so that getViewModel() below can serve the callers that use that form.
     */
    @get:JvmName("viewModel")
    @Inject
    lateinit var viewModel: VM

    /**
     * One registry per row. It is this holder's Lifecycle, so observers on the row follow the
     * row's start and stop, not the screen's.
     */
    @Inject
    lateinit var lifecycleRegistry: LifecycleRegistry

    init {
        // Runs during construction, before a subclass's own property initializers, so a subclass's
        // injectDependencies must not rely on them. The application context is used because a
        // holder has no activity.
        injectDependencies(
            DaggerViewHolderComponent.builder()
                .applicationComponent((itemView.context.applicationContext as ResturanentApplication).applicationComponent)
                .viewHolderModule(ViewHolderModule(this))
                .build()
        )
        // LiveData delivers to the observers below only once the registry reaches STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        setupObservers()
        // Runs once per holder, not per bind, so the item shown must come from viewModel.data.
        setupView(itemView)
    }

    fun getViewModel(): VM = viewModel

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    protected open fun setupObservers() {
        viewModel.messageStringId.observe(this, Observer { it.data?.let { resId -> Toaster.show(itemView.context, itemView.context.getString(resId)) } })
    }

    protected abstract fun injectDependencies(viewHolderComponent: ViewHolderComponent)

    protected abstract fun setupView(view: View)
}
