/*
 * Backs the orders pager screen. On create, it posts the fixed value "1" to setupViewPager for any
 * observer and writes a log line, without doing any network or repository work.
 */
package com.calnelor.store.ui.fragments.orders

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class OnGoingOrdersViewModel (
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
) : BaseViewModel(
    schedulerProvider,
    compositeDisposable,
    networkHelper
) {

    val setupViewPager = MutableLiveData<String>()


    override fun onCreate() {
        setupViewPager.postValue("1")
        Log.i("onCreateFragment" ,"onCreateFragment");
    }
}
