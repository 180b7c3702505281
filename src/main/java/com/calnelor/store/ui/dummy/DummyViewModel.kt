/*
 * A view model that passes its scheduler provider, disposable container and network helper up to
 * BaseViewModel and keeps a DummyRepository; its onCreate hook starts no work.
 */
package com.calnelor.store.ui.dummy

import com.calnelor.store.data.repository.DummyRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class DummyViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val dummyRepository: DummyRepository
) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {
    }
}
