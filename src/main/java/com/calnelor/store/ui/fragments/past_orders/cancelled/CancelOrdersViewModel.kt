package com.calnelor.store.ui.fragments.past_orders.cancelled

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

class CancelOrdersViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val allPostList: ArrayList<Response_data>,
    private val paginator: PublishProcessor<Int>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    var pageNumber: Int? = null
    var firstId: String? = null
    var lastId: String? = null

    /**
     * Throws at construction when no user is signed in, so this screen needs a logged-in session.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    val loading = MutableLiveData<Boolean>()

    val posts = MutableLiveData<Resource<List<Response_data>>>()

    val refreshPosts = MutableLiveData<Resource<List<Response_data>>>()



    init {
        // Backpressure drop discards page requests the chain is not ready for, and concatMapMaybe
        // runs one fetch at a time in order.
        compositeDisposable.add(paginator
            .onBackpressureDrop()
            // Set on the caller's thread (the main thread), so a second scroll event in the same
            // turn already sees the page loading.
            .doOnNext { loading.value = true }
            .concatMapMaybe { page ->
                postRepository.fetchHomePostList( "CANCELLED",page, user)
                    .subscribeOn(Schedulers.io())
                    .doOnError { t ->
                        loading.postValue(false)
                        // A failed fetch is handled here and completes empty, so the paginator
                        // subscription lives on for later pages.
                        handleNetworkError(t)
                    }
                    .toMaybe().onErrorComplete()
            }
            .subscribe({
                // An exception here, such as a missing field in the response, clears loading and
                // is reported, so onLoadMore still works.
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

    override fun onCreate() {
        loadMorePosts(1)
    }

    private fun loadMorePosts(pageNumber: Int) {
        this.pageNumber = pageNumber
        if (checkInternetConnectionWithMessage())
            paginator.onNext(pageNumber)
    }

    fun onLoadMore(pageNumber: Int) {
        // Only loads when a load has finished; before the first result loading is null and further
        // pages are refused.
        if (loading.value != null && loading.value == false) {
            loadMorePosts(pageNumber)
        }
    }

    fun onNewPost(pageNumber: Int) {
        this.pageNumber = pageNumber

        // Bypasses the paginator and sets no loading flag, so it can run alongside a paged fetch.
        compositeDisposable.addAll(postRepository.fetchHomePostList( "CANCELLED",pageNumber, user)
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                try {
                    // Refreshed rows are appended to allPostList, not replacing it, so that list
                    // keeps earlier pages too.
                    allPostList.addAll(it.data.response_data)
                    loading.postValue(false)
                    refreshPosts.postValue(Resource.success(it.data.response_data))
                } catch (e: Exception) {
                }
            }, {
                loading.postValue(false)
                handleNetworkError(it)
            })
        )
    }
}
