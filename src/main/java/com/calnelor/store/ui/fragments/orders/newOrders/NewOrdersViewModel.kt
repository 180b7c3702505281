package com.calnelor.store.ui.fragments.orders.newOrders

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

/**
 * Keeps a shared order list in step with the server: page loads append to it and onNewPost
 * replaces it, while each result is also pushed through LiveData.
 */
class NewOrdersViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val allPostList: ArrayList<Response_data>,
    private val paginator: PublishProcessor<Int>,
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    // LOADER
    val loading = MutableLiveData<Boolean>()

    // Post List
    val posts = MutableLiveData<Resource<List<Response_data>>>()
    // to refresh allPost
    val refreshPosts = MutableLiveData<Resource<List<Response_data>>>()
    // to fetch new order in list
    val fetchLatestPost = MutableLiveData<Resource<List<Response_data>>>()
    val postsNew = MutableLiveData<Resource<List<Response_data>>>()

    //used for pagination
    var pageNumber: Int? = null
    var type = "TODAY"
    var firstId: String? = null
    var lastId: String? = null

    // CurrentUser
    private val user: Data

    /**
     * Throws at construction when no user is stored, since the user is force-unwrapped and every
     * request needs it.
     */
    init {
        user = userRepository.getCurrentUser()!!
        // Pages go through one processor so requests run one at a time in order; pages that arrive
        // while the pipeline is busy are dropped.
        compositeDisposable.add(
            paginator
                .onBackpressureDrop()
                .doOnNext {
                    // Runs on the caller's thread (the main thread), so a second scroll event in
                    // the same turn already sees the page loading.
                    /* show loader on fragment*/loading.value = true
                }
                .concatMapMaybe { page ->
                    postRepository.fetchHomePostList(type, page, user)
                        .subscribeOn(Schedulers.io())
                        .doOnError {
                            // A failed page is handled here once and the stream goes on; the page
                            // is forgotten, so it can be asked for again.
                            pageNumber = null
                            loading.postValue(false)
                            handleNetworkError(it)
                        }
                        .toMaybe().onErrorComplete()
                }
                .subscribe(
                    { orders ->
                        try {
                            //adding all data into the post list
                            allPostList.addAll(orders.data.response_data)
                            loading.postValue(/* value = */ false)
                            posts.postValue(Resource.success(orders.data.response_data))
                        } catch (e: Exception) {
                            loading.postValue(false)
                            handleNetworkError(e)
                        }
                    },
                    {
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                )
        )
    }

    fun removeuser() {
        userRepository.removeToken()
    }

    override fun onCreate() {
        loadMorePosts(1)
    }

    private fun loadMorePosts(page: Int) {
        // Asking for the page already requested does nothing, so a repeated scroll callback cannot
        // fetch the same page twice.
        if (pageNumber == null || pageNumber != page) {
            // pageNumber is recorded only when the request is sent, so an offline attempt can be
            // retried.
            if (checkInternetConnectionWithMessage()) {
                pageNumber = page
                paginator.onNext(page)
            }
        }
    }

    fun onLoadMore(pageNumber: Int) {
        // Here we need to check that api call is already going on or not
        if (loading.value != null && !loading.value!!) {
            loadMorePosts(pageNumber)
        }
    }

    /**
     * Always fetches page 1 of the new type and replaces the whole list, while storing the
     * caller's pageNumber for later pagination.
     */
    fun onNewPost(pageNumber: Int, type: String) {
        this.type = type
        this.pageNumber = pageNumber
        compositeDisposable.addAll(
            postRepository.fetchHomePostList(this.type, 1, user)
                .subscribeOn((schedulerProvider.io()))
                .subscribe(
                    { orders ->
                        try {
                            //replacing the post list with the fresh data
                            allPostList.clear()
                            allPostList.addAll(orders.data.response_data)
                            loading.postValue(/* value = */ false)
                            refreshPosts.postValue(Resource.success(orders.data.response_data))
                        } catch (e: Exception) {
                        }
                    },
                    {
                        loading.postValue(/* value = */false)
                        handleNetworkError(it)
                    }
                )
        )
    }

    /**
     * Results go to fetchLatestPost only and are not added to allPostList; the caller decides how
     * to merge them.
     */
    fun fetchLatestPost(pageNumber: Int, type: String, order_id: Int) {
        this.type = type
        this.pageNumber = pageNumber
        compositeDisposable.addAll(
            postRepository.fetchLatestOrder(this.type, 1, order_id, user)
                .subscribeOn((schedulerProvider.io()))
                .subscribe(
                    { orders ->
                        try {
                            loading.postValue(/* value = */ false)
                            fetchLatestPost.postValue(Resource.success(orders.data.response_data))
                        } catch (e: Exception) {
                        }
                    },
                    {
                        loading.postValue(/* value = */false)
                        handleNetworkError(it)
                    }
                )
        )
    }
}
