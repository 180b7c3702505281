/*
 * Backs one product row: Transformations.map turns each ItemsBean pushed into data into separate
 * LiveData fields for name, description, cover image, currency, availability, id and sub-items, so
 * the row's views follow whatever item is bound. Two actions send an availability change for a
 * whole product or for one variant through PostRepository on the io scheduler, as the current
 * user. When offline they post a connection-error message instead of calling out, and request
 * failures go to handleNetworkError.
 */
package com.calnelor.store.ui.fragments.menu.allItems.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.orderDetails.rejectOrder.RejectOrderResponse
import com.calnelor.store.data.model.response.GetProductsResponse.DataBean.ItemsBean
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseItemViewModel
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.display.ScreenUtils
import com.calnelor.store.utils.log.Logger
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PostItemViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseItemViewModel<ItemsBean>(
    schedulerProvider,
    compositeDisposable, networkHelper
) {

    companion object {
        const val TAG = "PostItemViewModel"
    }

    /**
     * Read once at construction; the !! throws if no user is stored, so this must only be built
     * while someone is logged in.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val screenHeight = ScreenUtils.getScreenHeight()

    /**
     * Each mapping runs again whenever data changes, and stays inactive until the LiveData has an
     * observer.
     */
    val productName = Transformations.map(data) {
        it.getProduct_name()
    }
    val productDescription = Transformations.map(data) {
        it.getProduct_description().toString()
    }
    val productImage = Transformations.map(data) {
        it.getProduct_cover_image()
    }
    val currency = Transformations.map(data) {
        it.getCurrency()
    }
    val status = Transformations.map(data) {
        it.isProduct_availability()
    }
    val productId = Transformations.map(data) {
        it.getProduct_id().toString()
    }
    val responseSubList = Transformations.map(data) {
        it.getSub_items()
    }


    override fun onCreate() {
        Logger.d(TAG, "onCreate called")
    }

    private fun calculateScaleFactor(post: Post): Float {
        val imageWidth = post.getImageWidth()
        return imageWidth?.let {
            screenWidth.toFloat() / it
        } ?: run { 1F }
    }

    /**
     * Sends status before product_id to the repository; the success response is dropped, so the
     * row's fields change only when data is set again.
     */
    fun onAvailableProduct(product_id: String, status: String) {
        if (networkHelper.isNetworkConnected()) {
            val single: Single<RejectOrderResponse> = postRepository
                .productAvailable(status, product_id, user)
            // Kept in compositeDisposable so the request can be disposed together with the view
            // model's other subscriptions.
            compositeDisposable.add(
                single.subscribeOn(schedulerProvider.io())
                    .subscribe({
                    }, {
                        handleNetworkError(it)
                    })
            )
        } else messageStringId.postValue(Resource.error(R.string.network_connection_error))
    }

    /**
     * Same as onAvailableProduct, but for a single variant id through variantAvailable.
     */
    fun onAvailableVariant(product_variant_id: String, status: String) {
        if (networkHelper.isNetworkConnected()) {
            val single: Single<RejectOrderResponse> = postRepository
                .variantAvailable(status, product_variant_id, user)
            compositeDisposable.add(
                single.subscribeOn(schedulerProvider.io())
                    .subscribe({
                    }, {
                        handleNetworkError(it)
                    })
            )
        } else messageStringId.postValue(Resource.error(R.string.network_connection_error))
    }

}
