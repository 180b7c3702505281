/*
 * Exposes the fields of one product row to its list item layout and sends availability changes for
 * a product or one of its variants to the repository. Every LiveData here is a map over the base
 * class's data, so all of them update together when the bound item changes. The two availability
 * methods check connectivity first. When online, they subscribe to the repository call on the io
 * scheduler, add the subscription to the shared compositeDisposable and pass failures to
 * handleNetworkError. When offline, they post a connection error message instead. The signed-in
 * user is read once, at construction, and passed to every request.
 */
package com.calnelor.store.ui.fragments.menu.outofstock.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.calnelor.store.R
import com.calnelor.store.data.model.Post
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.GetProductsResponse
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
    private val postRepository: PostRepository,

    ) : BaseItemViewModel<GetProductsResponse.DataBean.ItemsBean>(
    schedulerProvider,
    compositeDisposable,
    networkHelper
) {
    companion object {
        const val TAG = "PostItemViewModel"
    }

    /**
     * The !! throws if no current user is stored, so this view model can only be built after
     * sign-in.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    /**
     * Each mapped value comes from the item last set in data, and it emits nothing until an item
     * is set.
     */
    val productId: LiveData<String> = Transformations.map(data) {
        it.product_id.toString()
    }
    val productName: LiveData<String> = Transformations.map(data) {
        it.product_name
    }
    val productDescription: LiveData<String> = Transformations.map(data) {
        it.product_description.toString()
    }

    val productImage: LiveData<String> = Transformations.map(data) {
        it.product_cover_image
    }
    val currency: LiveData<String> = Transformations.map(data) {
        it.currency
    }
    val status: LiveData<Boolean> = Transformations.map(data) {
        it.isProduct_availability
    }

    /**
     * The item's sub items list is passed through unchanged.
     */
    val responseSubList: LiveData<List<GetProductsResponse.DataBean.ItemsBean.SubItemsBean>> = Transformations.map(data) {
        it.sub_items

    }

    private val screenWidth = ScreenUtils.getScreenWidth()
    private val screenHeight = ScreenUtils.getScreenHeight()

    /**
     * Ratio of the screen width to the post image width, or 1 when the image width is unknown.
     */
    private fun calculateScaleFactor(post: Post): Float {
        // For example, a screen width of 1080 and an image width of 540 give 1080 / 540 = 2.0.
        return if (post.imageWidth == null) 1f else screenWidth.toFloat().div(post.imageWidth!!)
    }

    override fun onCreate() {
        Logger.d(TAG, "onCreate called")
    }

    /**
     * The repository takes status before the id, so the arguments are swapped when passed on.
     */
    fun onAvailableProduct(product_id: String, status: String) {
        if (networkHelper.isNetworkConnected()) {
            postRepository.apply {
                // No observeOn is applied, so both the empty success callback and
                // handleNetworkError run on an io scheduler thread.
                compositeDisposable.add(productAvailable(status, product_id, user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {

                        },
                        {
                            handleNetworkError(it)
                        }
                    ))
            }
        } else {
            // No request is made when offline. The error is posted as a string resource id for the
            // view to display.
            messageStringId.postValue(Resource.error(R.string.network_connection_error))
        }
    }

    /**
     * This follows the same flow as onAvailableProduct, but it targets a single variant id through
     * variantAvailable.
     */
    fun onAvailableVariant(product_variant_id: String, status: String) {
        if (networkHelper.isNetworkConnected()) {
            postRepository.apply {
                compositeDisposable.add(variantAvailable(status, product_variant_id, user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {

                        },
                        {
                            handleNetworkError(it)
                        }
                    ))
            }
        } else {
            messageStringId.postValue(Resource.error(R.string.network_connection_error))
        }
    }

}
