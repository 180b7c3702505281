/*
 * Loads the signed-in user's order list page by page and publishes the results through LiveData
 * for the orders screen. Page requests go through the paginator: loadMorePosts stores pageNumber
 * and emits it, the chain fetches one page at a time on an IO thread, appends it to allPostList,
 * and posts it to posts or noResponse. onNewPost and fetchLatestPost bypass the paginator and
 * change type and pageNumber, which also decides whether a page still in flight is delivered.
 * onLoadMore only works after loading has been set to false, so the first load must finish or fail
 * before more pages can be requested.
 */
package com.calnelor.store.ui.fragments.orders.onGoing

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

import java.util.ArrayList

class OnGoingTabViewModel (
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    postRepository: PostRepository,
    private val allPostList:  ArrayList<Response_data>,
    private val paginator: PublishProcessor<Int>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Order type sent with every list request. It starts as "PENDING_PROCESSING" and is replaced
     * by onNewPost and fetchLatestPost.
     */
    var type:String
    private val userRepository : UserRepository
    private val postRepository: PostRepository
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val posts: MutableLiveData<Resource<List<Response_data>>> = MutableLiveData()

    val refreshPosts: MutableLiveData<Resource<List<Response_data>>> = MutableLiveData()

    val fetchLatestPost: MutableLiveData<Resource<List<Response_data>>> = MutableLiveData()
    val postsNew: MutableLiveData<Resource<List<Response_data>>> = MutableLiveData()
    private val user:com.calnelor.store.data.model.login.Data
    /**
     * Page the screen most recently asked for. A paginator result is delivered only if its page
     * equals this value, so setting it to null drops every pending page.
     */
    var pageNumber: Int?=null
    val noResponse: MutableLiveData<String> = MutableLiveData()
    var lastId:String?=null
    init {
        this.userRepository = userRepository
        this.postRepository = postRepository
        // The !! throws if no user is stored, so this view model can only be built for a signed-in
        // user.
        user = userRepository.getCurrentUser()!!
        type="PENDING_PROCESSING"
        // onBackpressureDrop discards page numbers that arrive while the concatMapMaybe queue is
        // full, instead of failing the stream.
        compositeDisposable.add(
            paginator
                .onBackpressureDrop()
                .doOnNext {
                    // Runs on the caller's thread (the main thread), so a second scroll event in
                    // the same turn already sees the page loading.
                    loading.value = true
                }
                .concatMapMaybe { page ->
                    // Reads type when the request starts, not when it was queued, so a type changed
                    // in between applies to that page. A page that a reload (onNewPost) overtook
                    // while it loaded is dropped.
                    postRepository.fetchHomePostList(type, page,user)
                        .subscribeOn(Schedulers.io())
                        .doOnError {
                            // A failed page clears loading and reports the error. onErrorComplete
                            // then turns the error into an empty result, so the paginator
                            // subscription stays alive for later pages.
                            loading.postValue(false)
                            handleNetworkError(it)
                        }.toMaybe().onErrorComplete().filter { page == pageNumber } }
                .subscribe(
                    {
                        try {


                            // Each delivered page is appended, so allPostList grows in the order
                            // the pages arrive.
                            allPostList.addAll(it.data.response_data)
                            loading.postValue(false)
                            // Only the first page treats an empty result specially: it posts the
                            // literal "PENDING_PROCESSING" to noResponse. Later pages are posted
                            // to posts even when they are empty.
                            if (pageNumber==1) {
                                if (it.data.response_data.isNotEmpty()) {
                                    posts.postValue(Resource.success(it.data.response_data))
                                }
                                else {
                                    noResponse.postValue("PENDING_PROCESSING")
                                }
                            } else {
                                posts.postValue(Resource.success(it.data.response_data))

                            }
                        } catch (e:Exception)
                        {
                            loading.postValue(false)
                            handleNetworkError(e)
                        }
                    },
                    {
                        // Reached only by errors the inner onErrorComplete did not absorb. After
                        // this the subscription ends, and later paginator emissions load nothing.
                        loading.postValue(false)
                        handleNetworkError(it)
                    })
        )
    }

    override fun onCreate() {
        loadMorePosts(1)
    }
    private fun loadMorePosts( pageNumber:Int){
        // pageNumber is stored before the emission so the filter compares against it. It is also
        // stored when the connection check fails and nothing is emitted.
        this.pageNumber = pageNumber
        if (checkInternetConnectionWithMessage()) paginator.onNext(pageNumber)
    }
    fun onLoadMore(pageNumber: Int) {
        // loading is null before any load finishes and true while a page loads. Both states ignore
        // the call, and only false requests the page.
        if (loading.value != null && loading.value == false)
            loadMorePosts(pageNumber)
    }
    fun removeuser() {
        // Only clears the stored token through the repository. This view model's state is left
        // unchanged.
        userRepository.removeToken()
    }

    /**
     * Runs outside the paginator, so it can overlap a page load. It always fetches page 1 and
     * clears pageNumber, so a page still loading is dropped.
     */
    fun onNewPost(type: String) {
        this.type = type
        this.pageNumber = null
        compositeDisposable.addAll(
            postRepository.fetchHomePostList(type, 1,user)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {

                        try {
                            // Clearing before adding replaces the whole shared list with the fresh
                            // page 1.
                            allPostList.clear()
                            allPostList.addAll(it.data.response_data)
                            loading.postValue(false)
                            if (it.data.response_data.isNotEmpty()) {
                                refreshPosts.postValue(Resource.success(it.data.response_data))
                            }
                            else {
                                noResponse.postValue(type)
                            }

                        } catch (e:Exception) {         }

                    },
                    {
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                )
        )

    }
    fun fetchLatestPost(pageNumber:Int,type: String,order_id: Int) {
        this.type = type
        // Storing the caller's page number means a paginator page in flight for a different number
        // is dropped. The request itself always asks for page 1 of the given order_id.
        this.pageNumber= pageNumber
        compositeDisposable.addAll(
            postRepository.fetchLatestOrder(this.type,1,order_id,user)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        try {
                            loading.postValue(false)

                            // The result goes only to fetchLatestPost, and allPostList is not
                            // changed.
                            fetchLatestPost.postValue(Resource.success(it.data.response_data))

                        }
                        catch (e:Exception)
                        {         }

                    },
                    {
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                )
        )

    }



}
