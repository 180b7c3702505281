/*
 * Loads a product's mapping options and saves edited options through PostRepository, exposing the
 * results to an activity as LiveData. Construction reads the product id from the hosting
 * activity's intent, publishes it in getProductId and starts the first fetch at once.
 * onGetDetailsAgain repeats that fetch for a given id, and onSaveOptions sends the chosen options.
 * All requests share the loading flag, which turns true when a request starts and false on success
 * or error, and each subscription is kept in the shared compositeDisposable.
 */
package com.calnelor.store.ui.activity.mappingOptions

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.options.ModelViewMappingOptions
import com.calnelor.store.data.model.orderDetails.rejectOrder.RejectOrderResponse
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class AddMappingViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository,
    activity: BaseActivity<*>,
    private val paginator: PublishProcessor<Pair<String, String>>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Carries the product id chosen in init to observers; nothing in this class updates it
     * afterwards.
     */
    val getProductId: MutableLiveData<String> = MutableLiveData()
    val getResponseMapping: MutableLiveData<ModelViewMappingOptions> = MutableLiveData()
    val saveOptionsResponse: MutableLiveData<RejectOrderResponse> = MutableLiveData()
    val loading = MutableLiveData<Boolean>()
    /**
     * The !! makes construction throw when no current user is stored, so a user must exist before
     * this view model is built; the same user goes with every request.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    init {
        // Falls back to a fixed product id when none is passed in the intent
        val productId: String
        if (activity.intent.getStringExtra("PRODUCT_ID") != null) {
            productId = activity.intent.getStringExtra("PRODUCT_ID")
        } else {
            productId = "69"
        }
        getProductId.postValue(productId)
        loading.postValue(true)
        // Unlike onSaveOptions, this load does not check connectivity first, so offline failures
        // surface through handleNetworkError.
        compositeDisposable.add(
            postRepository.fetchMappingOptions(productId, user)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // postValue is used because these callbacks may run on the io thread the
                        // request is subscribed on, and postValue delivers the value on the main
                        // thread.
                        loading.postValue(false)
                        getResponseMapping.postValue(it)
                    },
                    {
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                )
        )

    }

    /** on get Details again */
    fun onGetDetailsAgain(productId: String) {
        // Uses the same request and LiveData targets as the init load, but for a caller-given id,
        // so a new result replaces the previous getResponseMapping value.
        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchMappingOptions(productId, user)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        getResponseMapping.postValue(it)
                    },
                    {
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                )
        )
    }

    fun onSaveOptions(productId: String, options: String) {
        // When the check fails, nothing is sent and loading is left unchanged.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // The result lands in saveOptionsResponse, so observers see it as a
            // RejectOrderResponse.
            compositeDisposable.addAll(
                postRepository.saveArrayOptions(productId,options, user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            loading.postValue(false)
                            saveOptionsResponse.postValue(it)
                        },
                        {
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )
            )
        }
    }

    /**
     * Left empty because all loading for this screen starts in init instead.
     */
    override fun onCreate() {
    }

}
