/*
 * Backs an order-details screen by loading one order for the signed-in user as soon as it is
 * built, then offering one method per order action: reject, auto-assign a driver, verify a code,
 * process, accept and deliver. Each action reads the order id from the intent of the activity
 * passed in, checks connectivity, raises the loading flag and runs the repository call on an I/O
 * scheduler. Success and failure both lower the flag. A success posts the server message to a
 * LiveData, and a failure goes to handleNetworkError. Every subscription is added to the
 * CompositeDisposable given to the constructor.
 */
package com.calnelor.store.ui.activity.orderdetails

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.orderDetails.OrderDetailsResponse
import com.calnelor.store.data.model.orderDetails.orderVerify.OrderVerifyResponse
import com.calnelor.store.data.model.orderDetails.rejectOrder.AcceptOrderResponse
import com.calnelor.store.data.model.orderDetails.rejectOrder.RejectOrderResponse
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

/**
 * Order data comes from the launching activity's intent extras ORDER_ID and ORDER_NO, and the
 * current user comes from the user repository.
 */
class OrderDetailsViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository,
    activity: BaseActivity<*>,
    private val paginator: PublishProcessor<Pair<String, String>>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    /**
     * Filled once, by the load in init, with the full details response.
     */
    val posts = MutableLiveData<OrderDetailsResponse>()

    /**
     * Of these navigation events, only homeNavigation is posted in this class, from onCreate.
     */
    val profileNavigation = MutableLiveData<Event<Boolean>>()
    val pastOrdersNavigation = MutableLiveData<Event<Boolean>>()
    val homeNavigation = MutableLiveData<Event<Boolean>>()
    val menuNavigation = MutableLiveData<Event<Boolean>>()
    val businessNavigation = MutableLiveData<Event<Boolean>>()
    /**
     * Shared by reject, process, accept and deliver, so an observer of this field sees the server
     * message from all four.
     */
    val rejectOrderMessage = MutableLiveData<String>()
    val autoAssignDriverSuccess= MutableLiveData<String>()

    val verifyOrderResponse = MutableLiveData<String>()


    /**
     * Mirrors the ORDER_ID extra for observers; the action methods read the extra themselves
     * rather than this value.
     */
    val orderIdExtra =MutableLiveData<String>()
    val orderNo =MutableLiveData<String>()
    /**
     * Receives "1" only after a reject succeeds, so the screen can leave once the order is
     * rejected.
     */
    val redirect =MutableLiveData<String>()

    /**
     * Raised before each request and lowered on both success and error, so the spinner never stays
     * on after a finished call.
     */
    val loading = MutableLiveData<Boolean>()
    private val user: Data
    var orderId:Any=0

    init {
        // The not-null assertion throws if no user is signed in, so the view model cannot be built
        // without one.
        user = userRepository.getCurrentUser()!!
        // postValue is used here and below because several writes happen on a background
        // scheduler, where setValue would not be allowed.
        orderIdExtra.postValue(activity.intent.getStringExtra("ORDER_ID"))
        loading.postValue(true)
        // The load starts as soon as the view model is built, so the screen needs no call to show
        // the order. The error consumer hides the spinner and passes the error on.
        compositeDisposable.add(
            postRepository.fetchOrderDetails(activity.intent.getStringExtra("ORDER_ID"),user)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The spinner is cleared before the details are posted, so observers see
                    // loading end first.
                    loading.postValue(false)
                    posts.postValue(it)
                }) {
                    handleNetworkError(it)
                    loading.postValue(false)
                }
        )


        // Posted after the load has started; it does not wait for the response.
        orderNo.postValue(activity.intent.getStringExtra("ORDER_NO"))

    }

    fun onGetOrderId(orderId: String) {
        // Only stores the value; no request uses it.
        this.orderId = orderId
    }

    override fun onCreate() {
        homeNavigation.postValue(Event(true))
    }



    fun onReject(activity: BaseActivity<*>) {
        // Without a connection nothing is sent and the loading flag stays unchanged.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // addAll gets the single disposable of this request.
            compositeDisposable.addAll(
                postRepository.rejectOrder(activity.intent.getStringExtra("ORDER_ID"),user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        rejectOrderMessage.postValue(it.message)
                        redirect.postValue("1")


                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }

    fun onAssignDriverAutomatic(activity: BaseActivity<*>) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.autoAssignOrder(activity.intent.getStringExtra("ORDER_ID"),user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        autoAssignDriverSuccess.postValue(it.message)


                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }


    /**
     * The entered code is sent together with the order id from the intent; the reply message goes
     * to verifyOrderResponse.
     */
    fun onVerifyCode(activity: BaseActivity<*>,verifyCode: String) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.verifyCode(verifyCode,
                    activity.intent.getStringExtra("ORDER_ID"),user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        verifyOrderResponse.postValue(it.message)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }
    /**
     * Follows the same pattern as reject, but it does not post redirect, so the screen stays open
     * after success.
     */
    fun doProcessOrder(activity: BaseActivity<*>) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.processOrder(activity.intent.getStringExtra("ORDER_ID"),user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        rejectOrderMessage.postValue(it.message)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }


    /**
     * Its reply message goes to rejectOrderMessage, just as reject's does, with no redirect.
     */
    fun doAcceptOrder(activity: BaseActivity<*>) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.acceptOrder(activity.intent.getStringExtra("ORDER_ID"),user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        rejectOrderMessage.postValue(it.message)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }

    /**
     * Its reply message also goes to rejectOrderMessage. A screen that must tell deliver apart
     * from the other actions cannot do so from that field alone.
     */
    fun doDeliverOrder(activity: BaseActivity<*>) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.deliverOrder(activity.intent.getStringExtra("ORDER_ID"),user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        rejectOrderMessage.postValue(it.message)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }


    


}
