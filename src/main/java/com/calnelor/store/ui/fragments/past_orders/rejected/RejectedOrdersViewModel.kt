/*
 * Loads REJECTED orders for the current user page by page from PostRepository and publishes them
 * as LiveData for RejectedOrdersFragment. Paged loads go through the paginator stream built in
 * init and land in posts. onNewPost issues a direct request whose result lands in refreshPosts.
 * The loading flag is set when a paged request starts and cleared when any request ends, and
 * onLoadMore only proceeds while it is false. Every received page is also added to allPostList,
 * and all subscriptions are held in compositeDisposable.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class RejectedOrdersViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val allPostList: ArrayList<Response_data>,
    private val paginator: PublishProcessor<Int>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    val loading = MutableLiveData<Boolean>()
    val posts = MutableLiveData<Resource<List<Response_data>>>()
    val refreshPosts = MutableLiveData<Resource<List<Response_data>>>()

    /**
     * Read once at construction; the !! throws if getCurrentUser returns null, so the view model
     * needs a current user to exist.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    var firstId: String? = null

    var lastId: String? = null

    /**
     * Last page number handed to loadMorePosts or onNewPost.
     */
    var pageNumber: Int? = null

    /**
     * One stream serves all paged loads; concatMapMaybe runs requests one at a time in order, and
     * pages sent while the stream is busy are dropped by onBackpressureDrop. A failed request is
     * handled in doOnError and completes empty, so the stream serves later pages.
     */
    init {
        compositeDisposable.add(
            paginator
                .onBackpressureDrop()
                .doOnNext {
                    // Set on the caller's thread (the main thread), so a second scroll event in
                    // the same turn already sees the page loading.
                    loading.value = true
                }
                .concatMapMaybe { page ->
                    postRepository.fetchHomePostList("REJECTED", page, user)
                        .subscribeOn(Schedulers.io())
                        .doOnError { throwable ->
                            loading.postValue(false)
                            handleNetworkError(throwable)
                        }
                        .toMaybe().onErrorComplete()
                }
                .subscribe({ response ->
                    try {
                        // Errors while reading the response clear loading and are reported.
                        allPostList.addAll(response.data.response_data)
                        loading.postValue(false)
                        posts.postValue(Resource.success(response.data.response_data))
                    } catch (e: Exception) {
                        loading.postValue(false)
                        handleNetworkError(e)
                    }
                }, { throwable ->
                    loading.postValue(false)
                    handleNetworkError(throwable)
                })
        )
    }

    override fun onCreate() {
        // The first page goes through loadMorePosts rather than onLoadMore, because loading is
        // still null then and onLoadMore would refuse it.
        loadMorePosts(1)
    }

    private fun loadMorePosts(pageNumber: Int) {
        this.pageNumber = pageNumber
        // When checkInternetConnectionWithMessage returns false, nothing is sent, so loading keeps
        // its old value.
        if (checkInternetConnectionWithMessage()) paginator.onNext(pageNumber)
    }

    fun onLoadMore(pageNumber: Int) {
        // Only a false loading value proceeds; null (no paged load started yet) and true (one in
        // flight) both return without loading.
        if (loading.value != null && loading.value == false) loadMorePosts(pageNumber)

    }

    fun onNewPost(pageNumber: Int) {
        this.pageNumber = pageNumber
        // This request bypasses paginator, so it is neither dropped nor queued behind paged loads,
        // and it does not set loading to true.
        compositeDisposable.addAll(
            postRepository.fetchHomePostList("REJECTED", pageNumber, user)
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    try {
                        allPostList.addAll(response.data.response_data)
                        loading.postValue(false)
                        refreshPosts.postValue(Resource.success(response.data.response_data))
                    } catch (e: Exception) {
                    }
                }, {
                    loading.postValue(false)
                    handleNetworkError(it)
                })
        )
    }


}
