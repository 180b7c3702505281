/*
 * Screen view model for PhotoFragment, which starts nothing in onCreate. In this constructor the
 * network helper comes after the three repositories rather than right after the disposable
 * container. Callers must pass it in that position, and it is then forwarded to BaseViewModel.
 */
package com.calnelor.store.ui.photo

import com.calnelor.store.data.repository.PhotoRepository
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * View model of PhotoFragment; it does nothing yet.
 */
class PhotoViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    userRepository: UserRepository,
    photoRepository: PhotoRepository,
    postRepository: PostRepository,
    networkHelper: NetworkHelper,
    directory: File
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {
    }
}
