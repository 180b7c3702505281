/*
 * Hands its scheduler provider, disposables and network helper to BaseViewModel. The user
 * repository and directory are plain constructor parameters that no property keeps.
 */
package com.calnelor.store.ui.addItem

import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * View model of AddItemActivity, which nothing opens; the add-item work is in AddNewItemViewModel.
 */
class AddItemViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    directory: File
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    /**
     * Empty, so no work starts when the screen's base calls it.
     */
    override fun onCreate() {
    }
}
