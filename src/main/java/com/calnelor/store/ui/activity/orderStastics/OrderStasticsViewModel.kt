/*
 * Fetches the current user's order statistics once, when the view model is built, and exposes them
 * with a loading flag as LiveData. The request starts only if the connectivity check passes.
 * Loading turns true at the start and false on success or failure, and errors go to
 * handleNetworkError.
 */
package com.calnelor.store.ui.activity.orderStastics

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.orderDetails.ModelOrderStatistics
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class OrderStasticsViewModel(schedulerProvider: SchedulerProvider,
                             compositeDisposable: CompositeDisposable,
                             networkHelper: NetworkHelper,
                             userRepository: UserRepository,
                             private val postRepository: PostRepository) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper){

    val loading = MutableLiveData<Boolean>()
    /**
     * Throws at construction if no current user is stored.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    val getOrderStatisticsResponse = MutableLiveData<ModelOrderStatistics>()

    init {

        // If this returns false, no request is made, and neither LiveData receives a value, since
        // nothing in this class retries the load.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.orderStatistics(user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            loading.postValue(false)
                            getOrderStatisticsResponse.postValue(it)
                        },
                        {
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )
            )
        }

    }

    override fun onCreate() {
    }

}
