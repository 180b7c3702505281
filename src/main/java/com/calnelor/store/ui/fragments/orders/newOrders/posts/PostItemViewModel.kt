/*
 * View model for one row of the new-orders list. It exposes fields of the bound Response_data as
 * LiveData read from getData(), and sends assign or reject requests for an order through
 * PostRepository. Each request first checks connectivity, then runs on the io scheduler. On
 * success it posts the server message to its own LiveData; on failure it passes the error to
 * handleNetworkError. The current user is read once, at construction, and is passed to every
 * repository call.
 */
package com.calnelor.store.ui.fragments.orders.newOrders.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.data.remote.Networking
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseItemViewModel
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.display.ScreenUtils
import com.calnelor.store.utils.log.Logger
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PostItemViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseItemViewModel<Response_data>(
    schedulerProvider,
    compositeDisposable,
    networkHelper,
) {

    /**
     * Set with postValue from the io thread, so observers receive the server message of the latest
     * successful assign.
     */
    val autoAssignDriverSuccess = MutableLiveData<String>()

    val rejectOrderSuccess = MutableLiveData<String>()

    companion object {
        const val TAG = "PostItemViewModel"
    }

    /**
     * The `!!` throws if no user is stored, so the view model cannot be built before login.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    private val screenWidth: Int = ScreenUtils.getScreenWidth()
    private val screenHeight: Int = ScreenUtils.getScreenHeight()

    private val headers: Map<String, Any> = mapOf(
        "publicKey" to Networking.API_KEY,
        "x-user-id" to user.other_data.id,
        "Authorization" to user.access_token
    )

    /**
     * Each mapped value recomputes whenever the item behind getData() changes; actions passes the
     * whole item through unchanged.
     */
    public val items = Transformations.map(getData()) { it.info.items }

    public val amount = Transformations.map(getData()) { it.payment_details.amount }

    public val order_number = Transformations.map(getData()) { it.info.number }

    public val time = Transformations.map(getData()) { it.info.time }

    public val order_status = Transformations.map(getData()) { it.info.status_text }

    public val order_id = Transformations.map(getData()) { it.info.id }

    public val orderStatusId = Transformations.map(getData()) { it.info.status }

    public val paid = Transformations.map(getData()) { it.payment_details.paid }

    public val actions = Transformations.map(getData()) { it }



    override fun onCreate() {
        Logger.d(TAG, "onCreate called")
    }

    // Ratio of screen width to image width; 1 when the image width is unknown.
    private fun calculateScaleFactor(post: Post): Float =
        post.imageWidth?.let {
            // Int divided by Float keeps the fraction: a screen width of 1080 and an image width
            // of 720 give 1.5.
            screenWidth / it.toFloat()
        } ?: 1f

    public fun onAssignButton(order_id: String) {
        // When offline, no request is made; an error resource holding the connection message goes
        // to the message LiveData instead.
        if (getNetworkHelper().isNetworkConnected()) {
            // There is no observeOn, so both callbacks run on the io thread, hence postValue. The
            // subscription joins the composite disposable and is cleared with it.
            postRepository.autoAssignOrder(
                order_id, user
            )
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(
                    { response -> autoAssignDriverSuccess.postValue(response.message) },
                    { throwable -> handleNetworkError(throwable) }
                )
                .apply { getCompositeDisposable().add(this) }
        } else getMessageStringId().postValue(Resource.error(R.string.network_connection_error))
    }

    public fun onRejectButton(order_id: String) {
        if (getNetworkHelper().isNetworkConnected()) {
            // Same flow as the assign request, but success goes to rejectOrderSuccess.
            postRepository.rejectOrder(
                order_id, user
            )
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(
                    { response ->
                        rejectOrderSuccess.postValue(response.message)
                    },
                    { throwable -> handleNetworkError(throwable) }
                )
                .apply { getCompositeDisposable().add(this) }
        } else getMessageStringId().postValue(Resource.error(R.string.network_connection_error))
    }

}
