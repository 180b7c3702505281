/*
 * Loads and saves the second step of a product's details for the variant screen. Construction
 * reads the product ID from the launching activity's intent and at once fetches the step-two
 * details. againCallGetDetailsApi repeats that fetch on demand, and onSaveDataTwo sends the edited
 * variant fields. Each request sets loading to true before it starts and to false when it
 * finishes, publishes its result into a LiveData for the screen to observe, and passes failures to
 * handleNetworkError. Every subscription is added to compositeDisposable from the base class.
 */
package com.calnelor.store.ui.activity.addVariant

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_two
import com.calnelor.store.data.model.response.addProductResponse.SaveStepTwoResponse
import com.calnelor.store.data.remote.request.inventoryRequests.SaveDataStepTwoRequest
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.AppUitls
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

class AddVariantViewModel(schedulerProvider: SchedulerProvider,
                          compositeDisposable: CompositeDisposable,
                          networkHelper: NetworkHelper,
                          userRepository: UserRepository,
                          private val postRepository: PostRepository,
                          activity: BaseActivity<*>,
                          private val paginator: PublishProcessor<Pair<String, String>>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper)
{
    val getResponseStepTwo = MutableLiveData<GetDetailsStep_two>()
    val saveStepTwoResponse = MutableLiveData<SaveStepTwoResponse>()
    val loading = MutableLiveData<Boolean>()
    val getProductId=MutableLiveData<String>()
    /**
     * Read once at construction, and the same user is sent with every request below. The !! makes
     * construction throw if the repository has no current user.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    override fun onCreate() {

    }

    /**
     * Runs the same fetch as the init block and posts to the same LiveData, so observers cannot
     * tell a reload from the first load. It does not check connectivity first, so an offline
     * failure goes to handleNetworkError.
     */
    fun againCallGetDetailsApi(productID:String) {
        loading.postValue(true)
        compositeDisposable.add(
                postRepository.fetchDetailsStepTwo(
                    productID, user
                )
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    // No observeOn is set, so these callbacks run on an IO thread.
                                    // postValue hands each value to the main thread, where
                                    // setValue would throw.
                                    loading.postValue(false)
                                    getResponseStepTwo.postValue(it)
                                },
                                {
                                    handleNetworkError(it)
                                    loading.postValue(false)
                                }
                        )
        )
    }
    /**
     * Runs after the property initialisers declared above it, so user is already set when the
     * fetch starts.
     */
    init {
        val productId:String
        if (activity.intent.getStringExtra("PRODUCT_ID")!=null){
            productId = activity.intent.getStringExtra("PRODUCT_ID")!!
        }
        else{
            // Without a PRODUCT_ID extra, both getProductId and the fetch use "74".
            productId = "74"
        }
        getProductId.postValue(productId)
        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchDetailsStepTwo(
                productId, user
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        getResponseStepTwo.postValue(it)
                    },
                    {
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                )
        )
    }

    fun onSaveDataTwo(skuId: String, tittle: String, status: String, price: String, discount: String, weightUnitId: String, weight: String, productId: String, productVariantId: String) {
        // When this check returns false, nothing is sent and loading is not touched.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // The nine strings go into the request exactly as given, without validation, with
            // AppUitls.lang as the last argument. This chain uses schedulerProvider.io() where the
            // fetches use Schedulers.io().
            compositeDisposable.addAll(
                postRepository.saveStepTwoData(
                    SaveDataStepTwoRequest(
                        skuId,
                        tittle,
                        status,
                        price,
                        discount,
                        weightUnitId,
                        weight,
                        productId,
                        productVariantId,
                        AppUitls.lang
                    ), user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            loading.postValue(false)
                            saveStepTwoResponse.postValue(it)
                        },
                        {
                            // On failure, saveStepTwoResponse keeps whatever value it last held,
                            // so observers see only the loading change.
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )
            )
        }
    }
}
