/*
 * Declares an injectable item view model for Post rows that passes the scheduler provider,
 * disposables and network helper to BaseItemViewModel. The two repositories it receives are plain
 * constructor parameters and are kept in no property.
 */
package com.calnelor.store.ui.activity.orderdetails.posts

import com.calnelor.store.data.model.Post
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseItemViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Item view model of one Post row; the row shows nothing of it yet.
 */
class PostItemViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    postRepository: PostRepository
) : BaseItemViewModel<Post>(schedulerProvider, compositeDisposable, networkHelper) {

    /**
     * Empty, so creating this view model starts no loading or subscription of its own.
     */
    override fun onCreate() {
    }
}
