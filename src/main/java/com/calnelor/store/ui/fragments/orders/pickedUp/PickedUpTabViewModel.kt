/*
 * Loads paged order lists for the picked-up tab and publishes them as LiveData for
 * PickedUpFragment. Page numbers are pushed into a PublishProcessor, and the pipeline built in
 * init fetches them one at a time, in order. Each result is appended to allPostList and posted to
 * posts. onNewPost runs a separate page-1 request outside that pipeline, replaces allPostList and
 * posts to postsNew. loading is set true on the emitting thread and set false from background
 * threads when a request ends.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp

import androidx.lifecycle.MutableLiveData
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

class PickedUpTabViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val allPostList: ArrayList<Response_data>,
    private val paginator: PublishProcessor<Int>
) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    val loading = MutableLiveData<Boolean>()
    val posts = MutableLiveData<Resource<List<Response_data>>>()
    val refreshPosts = MutableLiveData<Resource<List<Response_data>>>()
    val postsNew = MutableLiveData<Resource<List<Response_data>>>()
    /**
     * The !! throws at construction when no user is stored.
     */
    private val user = userRepository.getCurrentUser()!!
    var lastId: String? = null
    /**
     * The last page asked for; set by loadMorePosts before each request is emitted.
     */
    var pageNumber: Int? = null

    override fun onCreate() {
        loadMorePosts(1)
    }

    /**
     * onBackpressureDrop discards page numbers that arrive while the pipeline has no demand,
     * instead of failing with MissingBackpressureException.
     */
    init {
        compositeDisposable.add(
            paginator
                .onBackpressureDrop()
                .doOnNext {
                    // Runs on the caller's thread (the main thread), so a second scroll event in
                    // the same turn already sees the page loading.
                    loading.value = true

                }
                .concatMapMaybe { page ->
                    postRepository.fetchHomePostList("PICKED",page, user)
                        .subscribeOn(Schedulers.io())
                        .doOnError { err: Throwable ->
                            loading.postValue(false)
                            // A failed page is handled here once, and later pages still load.
                            handleNetworkError(err)
                        }
                        .toMaybe().onErrorComplete()
                }
                .subscribe({
                    // An exception thrown from this callback would cancel the subscription, so it
                    // is caught here and reported, keeping the paginator alive.
                    try {
                        allPostList.addAll(it.data.response_data)

                        loading.postValue(false)

                        posts.postValue(Resource.success(it.data.response_data))
                    } catch (e: Exception) {
                        loading.postValue(false)
                        handleNetworkError(e)
                    }
                }, {
                    loading.postValue(false)
                    handleNetworkError(it)
                })
        )
    }

    private fun loadMorePosts(pageId: Int) {
        // pageNumber is recorded even when the connection check fails and no request is emitted.
        pageNumber = pageId
        if (checkInternetConnectionWithMessage()) {
            paginator.onNext(pageId)
        }
    }

    fun onLoadMore(pageId: Int) {
        // onLoadMore does nothing while loading is still null, so only onCreate's direct call can
        // start the first page.
        if (loading.value != null && loading.value == false) {
            loadMorePosts(pageId)
        }
    }


    /**
     * This request bypasses the paginator and never sets loading true, so it can run alongside a
     * page load. It asks for the PICKUP_VERIFICATION status, page 1.
     */
    fun onNewPost() {
        compositeDisposable.addAll(
            postRepository.fetchHomePostList("PICKUP_VERIFICATION",1, user)
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // Any exception while reading the response is caught and dropped here, so
                    // postsNew is left unchanged.
                    try {

                        // Clearing before adding makes allPostList hold only this first page.
                        allPostList.clear()
                        allPostList.addAll(it.data.response_data)

                        loading.postValue(false)

                        postsNew.postValue(Resource.success(it.data.response_data))

                    } catch (e: Exception) {
                    }
                }, {

                    loading.postValue(false)
                    handleNetworkError(it)
                })
        )
    }

}
