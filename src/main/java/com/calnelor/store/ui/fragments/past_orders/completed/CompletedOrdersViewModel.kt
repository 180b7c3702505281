/*
 * Loads the signed-in user's completed orders page by page for the fragment. Paged requests go
 * through the paginator: each sets loading, runs on the io scheduler one after another, and posts
 * its rows to posts while adding them to allPostList. onCreate asks for page 1, and onNewPost
 * fetches a page directly and posts it to refreshPosts.
 */
package com.calnelor.store.ui.fragments.past_orders.completed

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

class CompletedOrdersViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val allPostList: ArrayList<Response_data>,
    private val paginator: PublishProcessor<Int>,
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Read once with !!, so building this view model fails unless a current user exists; every
     * fetch is made for this user.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    val posts: MutableLiveData<Resource<List<Response_data>>> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val refreshPosts = MutableLiveData<Resource<List<Response_data>>>()
    /**
     * Records the last page asked for; the fragment keeps its own counter.
     */
    var pageNumber: Int? = null
    var firstId: String? = null
    var lastId: String? = null

    init {
        compositeDisposable.add(
            paginator
                .onBackpressureDrop()
                .doOnNext { page ->
                    // Set on the caller's thread (the main thread), so a second scroll event in
                    // the same turn already sees the page loading.
                    loading.value = true
                }.concatMapMaybe { page ->
                    postRepository.fetchHomePostList("COMPLETED", page, user)
                        .subscribeOn(Schedulers.io())
                        .doOnError {
                            // The error is handled here only; the fetch then completes empty, so
                            // the paginator chain lives on for later pages.
                            loading.postValue(false)
                            handleNetworkError(it)
                        }
                        .toMaybe().onErrorComplete()

                }
                .subscribe({
                    // If data is null, loading is cleared and the error reported, so onLoadMore
                    // can still ask for another page.
                    try {
                        allPostList.addAll(it.data!!.response_data)
                        loading.postValue(false)
                        // Only this page is posted, not allPostList, so observers append it to
                        // what they already show.
                        posts.postValue(Resource.success(it.data!!.response_data))
                    } catch (e: Exception) {
                        loading.postValue(false)
                        handleNetworkError(e)
                    }

                }, {
                    // Once this runs the subscription has ended, so pages pushed to paginator
                    // afterwards are not fetched.
                    loading.postValue(false)
                    handleNetworkError(it)
                })
        )


    }

    override fun onCreate() {
        // Page 1 passes through the paginator, which sets loading to true and then false;
        // onLoadMore waits for that.
        loadMorePosts(1)
    }

    private fun loadMorePosts(page: Int) {
        pageNumber = page
        // With no connection nothing is sent, but pageNumber already holds the page.
        if (checkInternetConnectionWithMessage()) {
            paginator.onNext(page)
        }
    }

    fun onLoadMore(pageNumber: Int) {
        // loading is null until the first page request sets it, so scrolls before then, or while a
        // page loads, are ignored.
        if (loading.value != null)
            if (loading.value == false) {

                loadMorePosts(pageNumber)
            }
    }

    fun onNewPost(pageNumber: Int) {
        // Fetches outside the paginator and never sets loading to true, so onLoadMore can still
        // fire during a refresh.
        this.pageNumber = pageNumber
        compositeDisposable.addAll(
            postRepository.fetchHomePostList("COMPLETED", pageNumber, user)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {

                        // Rows are added to allPostList without clearing it; on null data nothing
                        // is posted and loading is left as it was.
                        try {
                            allPostList.addAll(it.data!!.response_data)
                            loading.postValue(false)
                            refreshPosts.postValue(Resource.success(it.data!!.response_data))
                        } catch (e: Exception) {
                        }

                    },
                    {
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                ))
    }
}
