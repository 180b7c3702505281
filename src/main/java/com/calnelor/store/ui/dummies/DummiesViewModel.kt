/*
 * Screen view model for the dummies fragment. It forwards the scheduler provider, disposable
 * container and network helper to BaseViewModel, whose onCleared disposes the container; onCreate
 * starts no work.
 */
package com.calnelor.store.ui.dummies

import com.calnelor.store.data.repository.DummyRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class DummiesViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    dummyRepository: DummyRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {
    }
}
