/*
 * Loads the style list for the current user and saves the user's chosen style ids through
 * PostRepository. The load starts as soon as the view model is built, and posts, loading and
 * successResponse carry the results to the activity. Both requests set loading to true first and
 * back to false on either outcome. Failures go to handleNetworkError. Callbacks run on the io
 * scheduler without switching threads, so every update uses postValue.
 */
package com.calnelor.store.ui.activity.showStyles

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.orderDetails.rejectOrder.RejectOrderResponse
import com.calnelor.store.data.model.styles.StylesResponse
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

class ShowStylesViewModel @SuppressLint("CheckResult") constructor(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository,
    activity: BaseActivity<*>,
    private val paginator: PublishProcessor<Pair<String, String>>
) : BaseViewModel(
    schedulerProvider, compositeDisposable, networkHelper
) {

    val posts = MutableLiveData<StylesResponse>()
    val redirect = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val successResponse = MutableLiveData<RejectOrderResponse>()


    /**
     * Read once at construction; if there is no current user, the !! throws, so the view model
     * can't be built.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    /**
     * The fetch runs from the constructor, before onCreate or any observer, so posted values wait
     * in the LiveData until the activity observes them.
     */
    init {
        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchStylesDetails(user)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.postValue(false)
                    posts.postValue(it)
                }, {
                    handleNetworkError(it)
                    loading.postValue(false)
                })
        )
    }

    override fun onCreate() {
    }


    /**
     * styleIds is the JSON array text built by the activity, passed through to the repository.
     */
    fun saveStylesApi(activity: BaseActivity<*>, styleIds: String) {
        // When the connection check fails, no request is made and loading is not changed.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // The save subscription joins the load one in compositeDisposable, so both are held in
            // the same container.
            compositeDisposable.addAll(postRepository.saveStylesApi(styleIds, user)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        successResponse.postValue(it)
                    },
                    {
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                ))
        }
    }
}
