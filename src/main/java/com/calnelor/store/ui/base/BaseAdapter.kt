package com.calnelor.store.ui.base

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list it is given (not a copy) and binds each row by handing its item to the row's view
 * model. Rows observe only while attached: attaching resumes a row's lifecycle, detaching takes it
 * back to CREATED.
 */
abstract class BaseAdapter<T : Any, VH : BaseItemViewHolder<T, out BaseItemViewModel<T>>>(
    parentLifecycle: Lifecycle,
    private val dataList: ArrayList<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Positions passed to onBindViewHolder must lie in 0 until this size, since they index
     * dataList directly.
     */
    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.viewModel.updateData(dataList[position])

    override fun onViewAttachedToWindow(holder: VH) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun appendData(dataList: List<T>) {
        val start = this.dataList.size
        // Only the added range is announced: with 3 held and 2 added, positions 3 and 4 are
        // inserted.
        this.dataList.addAll(dataList)
        notifyItemRangeInserted(start, dataList.size)
    }

    fun updateList(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun itemAdded(position: Int, item: T) {
        // position must lie between 0 and the current size, or ArrayList.add throws
        // IndexOutOfBoundsException.
        dataList.add(position, item)
        notifyItemInserted(position)
    }
}
