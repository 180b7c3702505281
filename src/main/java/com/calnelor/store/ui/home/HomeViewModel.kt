/*
 * Screen view model for HomeFragment. It hands the scheduler provider, disposable container and
 * network helper to BaseViewModel. BaseViewModel's onCleared disposes that container, so any
 * subscription added to it ends with the view model; onCreate adds none.
 */
package com.calnelor.store.ui.home

import com.calnelor.store.data.model.Post
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

/**
 * View model of HomeFragment, which nothing shows (the home tab is OnGoingOrdersFragment); it does
 * nothing.
 */
class HomeViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    postRepository: PostRepository,
    allPostList: ArrayList<Post>,
    paginator: PublishProcessor<Int>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {
    }
}
