/*
 * Exposes one order record as separate LiveData fields for a list row. Construction loads the
 * current user, reads the screen size and builds request headers. It then derives each field from
 * the base class's data holder, so setting a new record makes every observed field emit again.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.calnelor.store.data.model.Post
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.ongoingOrders.Response_data
import com.calnelor.store.data.remote.Networking
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseItemViewModel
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
    networkHelper
) {

    companion object {
        const val TAG = "PostItemViewModel"
    }
    private val user: Data

    private val screenWidth: Int

    private val screenHeight: Int
    private val headers: Map<String, Any>?
    val items : LiveData<String>
    val amount : LiveData<String>
    val order_number : LiveData<Int>?
    val time : LiveData<String>
    val order_status: LiveData<String>
    val orderStatusId : LiveData<Int>?
    val order_id : LiveData<Int>?
    val paid : LiveData<String>
    init {
        // Throws during construction if there is no current user, because the repository result is
        // forced non-null.
        user = userRepository.getCurrentUser()!!

        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()

        // Built once from the user captured above, so a later change to the access token is not
        // reflected in this map.
        headers = mapOf(
            "publicKey" to Networking.API_KEY,
            "x-user-id" to user.other_data.id,
            "Authorization" to user.access_token
        )

        // Each mapping runs only while its LiveData has an active observer, and it re-runs
        // whenever data changes.
        items = Transformations.map(data) { it.info.items }
        amount = Transformations.map(data) { it.payment_details.amount }
        order_number = Transformations.map(data) { it.info.number }
        time = Transformations.map(data) { it.info.time }
        order_status = Transformations.map(data) { it.info.status_text }
        orderStatusId = Transformations.map(data) { it.info.status }
        order_id = Transformations.map(data) { it.info.id }
        paid = Transformations.map(data) { it.payment_details.paid }
    }

    override fun onCreate() {
        Logger.d(TAG, "onCreate called")
    }

    /**
     * Divides the screen width by the image width. For example, a 1080 px screen and a 540 px
     * image give 2.0. A null width keeps 1.0, and a zero width gives Infinity because the division
     * is done in floats.
     */
    private fun calculateScaleFactor(post: Post): Float {
        var scaleFactor = 1f
        if (post.imageWidth != null) {
            scaleFactor = screenWidth * 1f / post.imageWidth!!.toInt() * 1f
        }
        return scaleFactor
    }
}
