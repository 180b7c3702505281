/*
 * Defines a view model on BaseViewModel, whose onCreate does nothing; it exposes one newPost
 * LiveData and is injected into MainActivity.
 */
package com.calnelor.store.ui.main

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Event
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class MainSharedViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {

    }
    /**
     * Delivers strings wrapped in Event; nothing in this class posts to it.
     */
    val newPost = MutableLiveData<Event<String>>()

}
