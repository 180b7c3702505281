/*
 * Backs a screen that lists the drivers for one order. On construction it reads the order id from
 * the launching activity's intent and fetches the drivers through the post repository on an IO
 * thread. It then publishes the response and a loading flag as LiveData that the screen observes
 * through the getters. manualRequestToDrivers sends chosen driver ids for the same order and
 * publishes the reply's message. Both subscriptions join the shared composite disposable, and on
 * failure they clear the loading flag and pass the error to handleNetworkError.
 */
package com.calnelor.store.ui.activity.AllDrivers

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.data.model.allDrivers.GetAllDriversResponse
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Event
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class AllDriversViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable, networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository,
    activity: BaseActivity<*>,
    private val paginator: PublishProcessor<Pair<String, String>>
) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    private val posts = MutableLiveData<GetAllDriversResponse>()
    private val profileNavigation = MutableLiveData<Event<Boolean>>()
    private val pastOrdersNavigation = MutableLiveData<Event<Boolean>>()
    private val homeNavigation = MutableLiveData<Event<Boolean>>()
    private val menuNavigation = MutableLiveData<Event<Boolean>>()
    private val businessNavigation = MutableLiveData<Event<Boolean>>()
    private val manualRideResponse = MutableLiveData<String>()
    private val verifyOrderResponse = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Starts as 0 and accepts any type through setOrderId. The requests below read the order id
     * from the intent, not from this field.
     */
    private var orderId: Any = 0
    /**
     * Read once at construction, and the !! throws if no current user is stored, so the screen
     * cannot be built without one.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    init {
        // Load the driver list for the order passed in the launching intent
        loading.postValue(true)
        // A missing ORDER_ID extra throws during construction. This local shadows the orderId
        // field, so the field keeps its initial value.
        val orderId = activity.intent.getStringExtra("ORDER_ID")!!
        compositeDisposable.add(
            postRepository.fetchAllDrivers(orderId, user)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        loading.postValue(false)
                        // postValue is needed because the subscriber runs on an IO thread. The
                        // loading flag is cleared before the list is posted.
                        posts.postValue(response)
                    },
                    { e -> handleNetworkError(e); loading.postValue(false) }
                )
        )
    }

    fun getPosts(): MutableLiveData<GetAllDriversResponse> {
        return posts
    }

    fun getProfileNavigation(): MutableLiveData<Event<Boolean>> {
        return profileNavigation
    }

    fun getPastOrdersNavigation(): MutableLiveData<Event<Boolean>> {
        return pastOrdersNavigation
    }

    fun getHomeNavigation(): MutableLiveData<Event<Boolean>> {
        return homeNavigation
    }

    fun getMenuNavigation(): MutableLiveData<Event<Boolean>> {
        return menuNavigation
    }

    fun getBusinessNavigation(): MutableLiveData<Event<Boolean>> {
        return businessNavigation
    }

    fun getManualRideResponse(): MutableLiveData<String> {
        return manualRideResponse
    }

    fun getVerifyOrderResponse(): MutableLiveData<String> {
        return verifyOrderResponse
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getOrderId(): Any {
        return orderId
    }

    fun setOrderId(orderId: Any) {
        this.orderId = orderId
    }

    fun onGetOrderId(orderId: String) {
        this.orderId = orderId
    }

    override fun onCreate() {
        // Posts a fresh home navigation event each time it is called, wrapped in Event.
        homeNavigation.postValue(Event(true))
    }

    fun manualRequestToDrivers(activity: BaseActivity<*>, driverIds: String) {
        // When the check returns false, nothing is sent and the loading flag is left unchanged.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // The order id is read again from the passed activity's intent. driverIds travels as
            // one string, with no splitting here.
            compositeDisposable.addAll(
                postRepository.manualRideToDrivers(
                    activity.intent.getStringExtra(
                        "ORDER_ID"
                    )!!, driverIds, user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { response ->
                            loading.postValue(false)
                            // Only the reply's message text reaches observers, not the rest of the
                            // response.
                            manualRideResponse.postValue(response.message)

                        },
                        { e ->
                            handleNetworkError(e)
                            // On failure manualRideResponse is not updated, so observers see only
                            // the loading flag drop.
                            loading.postValue(false)
                        }
                    )
            )
        }

    }


}
