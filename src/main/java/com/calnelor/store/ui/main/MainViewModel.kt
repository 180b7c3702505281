package com.calnelor.store.ui.main

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Event
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Navigation of the main screen: each tab choice posts an Event to its LiveData, and MainActivity
 * shows the tab when it observes it.
 */
class MainViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    /**
     * Each choice posts a new Event object, so choosing the same tab again still changes the value
     * and notifies observers.
     */
    val profileNavigation = MutableLiveData<Event<Boolean>>()
    val pastOrdersNavigation = MutableLiveData<Event<Boolean>>()
    val homeNavigation = MutableLiveData<Event<Boolean>>()
    val menuNavigation = MutableLiveData<Event<Boolean>>()
    val businessNavigation = MutableLiveData<Event<Boolean>>()

    /**
     * The main screen opens on the home tab.
     */
    override fun onCreate() {
        // Uses postValue, so the first tab arrives on the main thread after onCreate returns, once
        // MainActivity observes.
        homeNavigation.postValue(Event(true))
    }

    fun onHomeSelected() {
        // postValue can be called from any thread. Only the last value posted before delivery is
        // seen.
        homeNavigation.postValue(Event(true))
    }

    fun onMenuSelected() {
        menuNavigation.postValue(Event(true))
    }

    fun onPastOrdersSelected() {
        pastOrdersNavigation.postValue(Event(true))
    }

    fun onProfileSelected() {
        profileNavigation.postValue(Event(true))
    }
}
