/*
 * Exposes the fields of one rejected order as LiveData for a list row to observe. Every public
 * LiveData is a Transformations.map over the inherited data LiveData, so each one re-emits
 * whenever a new Response_data is bound. The signed-in user, screen size and request headers are
 * read once, at construction.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected.posts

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

class RejectPostItemViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    postRepository: PostRepository
) : BaseItemViewModel<Response_data>(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Kept from the constructor parameter so that it stays available after init.
     */
    private val postRepository: PostRepository
    private val user: Data
    private val screenWidth: Int
    private val screenHeight: Int
    private val headers: Map<String, Any?>
    val items: LiveData<String>
    val amount: LiveData<String>
    val order_number: LiveData<Int?>
    val time: LiveData<String>
    val order_status: LiveData<String>
    val orderStatusId: LiveData<Int?>
    val order_id: LiveData<Int?>
    val paid: LiveData<String>
    override fun onCreate() {
        Logger.d(TAG, "onCreate called")

    }

    private fun calculateScaleFactor(post: Post): Float {
        // Gives the ratio that fits an image to the screen width: with a screen 1080 wide and an
        // imageWidth of 540 it returns 2.0, and a missing width gives 1 (no scaling).
        return if (post.imageWidth == null) 1f else screenWidth.toFloat() / post.imageWidth
    }

    companion object {
        const val TAG = "PostItemViewModel"
    }

    init {
        this.postRepository = postRepository
        // The !! throws a NullPointerException when no user is signed in, so this view model can
        // only be built after login.
        user = userRepository.getCurrentUser()!!
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        // Values are typed Any? because the user id and the token come from the stored user and
        // may be null.
        headers = mapOf(
            "publicKey" to Networking.API_KEY,
            "x-user-id" to user.other_data.id,
            "Authorization" to user.access_token
        )
        // Map functions run only while a value is present and the result is observed; the three
        // Int? fields pass a null from the order info straight through.
        items = Transformations.map(data) { it.info.items }
        amount = Transformations.map(data) { it.payment_details.amount }
        order_number = Transformations.map(data) { it.info.number }
        time = Transformations.map(data) { it.info.time }
        order_status = Transformations.map(data) { it.info.status_text }
        orderStatusId = Transformations.map(data) { it.info.status }
        order_id = Transformations.map(data) { it.info.id }
        paid = Transformations.map(data) { it.payment_details.paid }
    }
}
