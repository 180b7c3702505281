package com.calnelor.store.ui.fragments.menu.allItems

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.data.model.response.GetProductsResponse.DataBean.ItemsBean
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

/**
 * Holds the product list for the "ALL" menu. Each page request goes through paginator one at a
 * time; allPostList keeps every item loaded so far.
 */
class AllItemsMenuViewModel(schedulerProvider: SchedulerProvider,
                            compositeDisposable: CompositeDisposable,
                            networkHelper: NetworkHelper,
                            private val userRepository: UserRepository,
                            private val postRepository: PostRepository,
                            private val allPostList: ArrayList<ItemsBean>,
                            private val paginator: PublishProcessor<Int>) : BaseViewModel(schedulerProvider,
    compositeDisposable,
    networkHelper) {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val posts: MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>> = MutableLiveData()
    val refreshPosts: MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>> = MutableLiveData()
    /**
     * Throws on construction if no user is logged in, because every product request needs it.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    var pageNumber: Int? = null
    var firstId: String? = null
    var lastId: String? = null

    init {

        // Pages that arrive while a request is still running are dropped rather than queued, and
        // concatMapMaybe runs only one request at a time.
        compositeDisposable.add(paginator.onBackpressureDrop()
            .doOnNext {
                loading.postValue(true)
            }
            .concatMapMaybe { page ->
                postRepository.fetchAllProducts(
                    "ALL",
                    page,user)
                    .subscribeOn(Schedulers.io())
                    .doOnError {
                        // The error is handled here only: the failed page can be asked for again,
                        // and the fetch completes empty, so the paging stream goes on.
                        pageNumber = null
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                    .toMaybe().onErrorComplete()
            }
            .subscribe({
                // Appends rather than replaces, so pages add up, while posts carries only the
                // newest page.
                allPostList.addAll(it.getData().getItems())
                loading.postValue(false)
                posts.postValue(Resource.success(it.getData().getItems()))
            }, {
                loading.postValue(false)
                handleNetworkError(it)
            })
        )
    }

    /**
     * Refresh path: it skips the paginator and replaces allPostList with this page. It does not
     * check connectivity first.
     */
    fun onNewPost(pageNumber: Int){
        this.pageNumber = pageNumber
        compositeDisposable.addAll(postRepository
            .fetchAllProducts("ALL", pageNumber,user)
            .subscribeOn(schedulerProvider.io())
            .subscribe( {
                // Cleared only on success, so a failed refresh keeps the old items.
                allPostList.clear()
                allPostList.addAll(it.getData().getItems())
                loading.postValue(false)
                refreshPosts.postValue(Resource.success(it.getData().getItems()))
            }, {
                loading.postValue(false)
                handleNetworkError(it)
            })
        )
    }

    override fun onCreate() {
        loadMorePosts(1)
    }

    fun loadMorePosts(pageNumber: Int) {
        // A repeat request for the page already requested is ignored. pageNumber is set only when
        // the request goes out, so a page asked for offline is asked for again later.
        if (this.pageNumber == null || this.pageNumber != pageNumber) {
            if (checkInternetConnectionWithMessage()) {
                this.pageNumber = pageNumber
                paginator.onNext(pageNumber)
            }
        }
    }
}
