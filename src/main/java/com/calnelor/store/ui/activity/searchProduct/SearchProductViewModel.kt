package com.calnelor.store.ui.activity.searchProduct

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class SearchProductViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository,
    activity: BaseActivity<*>,
    private val paginator: PublishProcessor<Int>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    val loading = MutableLiveData<Boolean>()
    val posts = MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>>()
    val refreshPosts = MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>>()
    /**
     * Throws at construction if no user is stored; every request below needs this user.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    var firstId: String? = null
    var lastId: String? = null
    var pageNumber: Int? = null

    /**
     * Loads page 1 of "ALL" products as soon as the view model is created, with the spinner shown
     * until success or failure.
     */
    init {
        // Initial load of all products
        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchAllProducts("ALL", 1, user)
                .subscribeOn(Schedulers.io())
                .doOnError {
                    // Loading is cleared here and again in the error callback; both run on
                    // failure, so the error is handled twice.
                    loading.postValue(false)
                    handleNetworkError(it)
                }
                .subscribe({
                    loading.postValue(false)
                    posts.postValue(Resource.success(it.data.items))
                }, {
                    handleNetworkError(it)
                    loading.postValue(false)
                })
        )
    }

    override fun onCreate() {
        // Marks page 1 as requested, so a later loadMorePosts(1) is ignored.
        loadMorePosts(1)
    }

    fun onQueryMenuProducts(query:String){

            loading.postValue(true)
            compositeDisposable.add(
                postRepository.fetchAllProductsSearchText(query,"ALL",user)
                    .subscribeOn(Schedulers.io())
                    .doOnError {
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                    .subscribe({
                        loading.postValue(false)
                        // Search results replace the posts list rather than adding to it.
                        posts.postValue(Resource.success(it.data.items))
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )

    }

    fun loadMorePosts(pageNumber: Int) {
        // Only a page number different from the last one accepted is pushed, so repeated scroll
        // callbacks for the same page emit once; the number is kept even when there is no
        // connection, so that page is not retried.
        if (this.pageNumber == null || this.pageNumber != pageNumber) {
            this.pageNumber = pageNumber
            if (checkInternetConnectionWithMessage()) {
                paginator.onNext(pageNumber)
            }
        }
    }



}
