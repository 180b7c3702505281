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
    /** The next page of all products, to add after the rows shown. */
    val morePosts = MutableLiveData<Resource<List<GetProductsResponse.DataBean.ItemsBean>>>()
    /**
     * Throws at construction if no user is stored; every request below needs this user.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    var firstId: String? = null
    var lastId: String? = null
    var pageNumber: Int? = null
    /** The text searched for last; null while the list shows all products, page by page. */
    var searchText: String? = null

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
                .subscribe({
                    loading.postValue(false)
                    posts.postValue(Resource.success(it.data.items))
                }, {
                    handleNetworkError(it)
                    loading.postValue(false)
                })
        )
        // Later pages of all products, one fetch at a time; a failed page is handled once and can
        // be asked for again.
        compositeDisposable.add(
            paginator
                .onBackpressureDrop()
                .doOnNext { loading.postValue(true) }
                .concatMapMaybe { page ->
                    postRepository.fetchAllProducts("ALL", page, user)
                        .subscribeOn(Schedulers.io())
                        .doOnError {
                            pageNumber = null
                            loading.postValue(false)
                            handleNetworkError(it)
                        }
                        .toMaybe().onErrorComplete()
                }
                .subscribe({
                    loading.postValue(false)
                    morePosts.postValue(Resource.success(it.data.items))
                }, {
                    loading.postValue(false)
                    handleNetworkError(it)
                })
        )
    }

    override fun onCreate() {
        // Marks page 1, which init loads, as requested, so a later loadMorePosts(1) is ignored.
        pageNumber = 1
    }

    fun onQueryMenuProducts(query:String){

            searchText = query
            loading.postValue(true)
            compositeDisposable.add(
                postRepository.fetchAllProductsSearchText(query,"ALL",user)
                    .subscribeOn(Schedulers.io())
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
        // callbacks for the same page emit once; the number is kept only when the request goes
        // out. Search results are not paged.
        if (searchText == null && (this.pageNumber == null || this.pageNumber != pageNumber)) {
            if (checkInternetConnectionWithMessage()) {
                this.pageNumber = pageNumber
                paginator.onNext(pageNumber)
            }
        }
    }



}
