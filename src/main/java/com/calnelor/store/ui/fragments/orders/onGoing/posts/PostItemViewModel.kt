/*
 * Exposes one order row (Response_data) as separate LiveData values for the row layout. Each value
 * is derived with map from the base class's data, so all of them follow whichever order is bound
 * to the item. At construction the view model reads the current user and the screen size once,
 * then builds request headers from that user. A user must already be stored, or construction
 * fails.
 */
package com.calnelor.store.ui.fragments.orders.onGoing.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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
) : BaseItemViewModel<Response_data>(schedulerProvider, compositeDisposable, networkHelper) {

    /**
     * The !! throws NullPointerException when no user is stored, so this view model can only be
     * built after login.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    private val screenWidth: Int = ScreenUtils.getScreenWidth()
    private val screenHeight: Int = ScreenUtils.getScreenHeight()

    /**
     * The headers keep the id and token read at construction, so a token that changes later is not
     * reflected in this map.
     */
    private val headers: Map<String, Any> = mapOf(
        "publicKey" to Networking.API_KEY,
        "x-user-id" to user.other_data.id,
        "Authorization" to user.access_token
    )

    /**
     * Each mapped LiveData is recomputed from the current order whenever data changes, and only
     * while it has an active observer.
     */
    val items: LiveData<String> = data.map {
        it.info.items
    }

    val amount: LiveData<String> = data.map {
        it.payment_details.amount
    }

    val order_number: LiveData<Int> = data.map {
        it.info.number
    }

    val time: LiveData<String> = data.map {
        it.info.time
    }

    val order_status: LiveData<String> = data.map {
        it.info.status_text
    }
    val orderStatusId: LiveData<Int> = data.map {
        it.info.status
    }
    val order_id: LiveData<Int> = data.map {
        it.info.id
    }
    val paid: LiveData<String> = data.map {
        it.payment_details.paid
    }


    override fun onCreate() {
        Logger.d(TAG, "onCreate called")
    }


    /**
     * The factor is screen width divided by image width, so a 1080-pixel screen and a 540-pixel
     * image give 2.0. A post with no width gives 1.0.
     */
    private fun calculateScaleFactor(post: Post): Float {
        val postImageWidth = post.imageWidth ?: return 1.0F
        return (screenWidth.toFloat()) / postImageWidth
    }


    companion object {
        const val TAG = "PostItemViewModel"
    }
}
