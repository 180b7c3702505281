/*
 * Holds screen events for the menu fragment as LiveData. Creation posts a pager-setup signal, and
 * each add-item request posts a fresh Event that the fragment consumes once.
 */
package com.calnelor.store.ui.fragments.menu

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Event
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class MenuOrdersViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    val setupViewPager = MutableLiveData<String>()
    val openAddItemActivity = MutableLiveData<Event<Boolean>>()

    override fun onCreate() {
        setupViewPager.postValue("1")
    }

    fun onOpenAddItemActivity() {
        // A new Event per tap lets repeated taps each open the screen once.
        openAddItemActivity.postValue(Event(true))
    }

}
