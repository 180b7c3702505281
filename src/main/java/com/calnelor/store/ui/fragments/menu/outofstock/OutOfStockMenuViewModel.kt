package com.calnelor.store.ui.fragments.menu.outofstock

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class OutOfStockMenuViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val allPostList: ArrayList<GetProductsResponse.DataBean.ItemsBean>,
    private val paginator: PublishProcessor<Int>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    var pageNumber: Int? = null


    val loading = MutableLiveData<Boolean>()
    val posts = MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>>()
    val refreshPosts = MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>>()

    private val user: Data = userRepository.getCurrentUser()!!

    init {
        compositeDisposable.add(paginator
            .onBackpressureDrop()
            .doOnNext {
                loading.postValue(true)
            }
            .concatMapMaybe { page ->
                postRepository
                    .fetchAllProducts("OUTOFSTOCK",page,user)
                    .subscribeOn(Schedulers.io())
                    .doOnError {
                        // A failed fetch is handled here only: the page can be asked for again,
                        // and the fetch completes empty, so the paginator stream goes on.
                        pageNumber = null
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                    .toMaybe().onErrorComplete()
            }
            .subscribe({
                allPostList.addAll(it.data.items)
                loading.postValue(false)
                posts.postValue(Resource.success(it.data.items))
            }, {
                loading.postValue(false)
                handleNetworkError(it)
            })
        )
    }

    fun onNewPost() {
        // A refresh starts again from page 1.
        pageNumber = 1
        compositeDisposable.addAll(postRepository
            .fetchAllProducts("OUTOFSTOCK",pageNumber,user)
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // A refresh replaces the cached list with just the fetched page instead of
                // appending to it.
                allPostList.clear()
                allPostList.addAll(it.data.items)
                loading.postValue(false)
                refreshPosts.postValue(Resource.success(it.data.items))
            }, {
                loading.postValue(false)
                handleNetworkError(it)
            })
        )
    }

    override fun onCreate() {
        // The first page is requested on creation; later pages come from the fragment's scroll
        // listener.
        loadMorePosts(1)
    }

    fun loadMorePosts(pageNumber: Int) {
        // The guard ignores repeat requests for the page already asked for, since onScrolled fires
        // many times while the last item stays visible; it is set only when the request goes out,
        // so a page skipped offline is asked for again.
        if (this.pageNumber == null || this.pageNumber != pageNumber) {
            if (checkInternetConnectionWithMessage()) {
                this.pageNumber = pageNumber
                paginator.onNext(pageNumber)
            }
        }
    }
}
