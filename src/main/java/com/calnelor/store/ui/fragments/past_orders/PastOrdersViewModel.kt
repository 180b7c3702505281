/*
 * View model for the past orders screen, built on the shared base with a scheduler provider,
 * disposables and network helper; on creation it posts the value "1" to a private LiveData.
 */
package com.calnelor.store.ui.fragments.past_orders

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class PastOrdersViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    private val setupViewPager = MutableLiveData<String>()

    override fun onCreate() {
        this.setupViewPager.postValue("1")
    }
}
