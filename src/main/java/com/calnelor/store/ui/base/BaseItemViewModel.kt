package com.calnelor.store.ui.base

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * View model of one list row: the adapter hands the row's item to updateData, and the subclasses
 * map `data` into what the row shows.
 */
abstract class BaseItemViewModel<T : Any>(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    /** @JvmField, so getData() can serve the callers that use that form. */
    @JvmField
    val data = MutableLiveData<T>()

    fun getData(): MutableLiveData<T> = data

    /**
     * Uses setValue, not postValue, so it must be called on the main thread. Active observers see
     * the new item at once.
     */
    fun updateData(data: T) {
        this.data.value = data
    }
}
