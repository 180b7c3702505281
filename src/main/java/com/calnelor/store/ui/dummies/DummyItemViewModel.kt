/*
 * Item view model for a Dummy row, built by Dagger through its @Inject constructor. The row's item
 * reaches data through BaseItemViewModel.updateData, and onCreate starts nothing.
 */
package com.calnelor.store.ui.dummies

import com.calnelor.store.data.model.Dummy
import com.calnelor.store.ui.base.BaseItemViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DummyItemViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) : BaseItemViewModel<Dummy>(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {
    }
}
