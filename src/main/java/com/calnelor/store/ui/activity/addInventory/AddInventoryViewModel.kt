/*
 * Loads and saves the stock and price details of one product variant for the third step of adding
 * a product. On construction it reads the current user and a product id from the hosting
 * activity's intent, publishes the id, and starts a fetch whose result goes to
 * getResponseStepThree. onGetDetailsAgain repeats the same fetch for another id. onSaveDataThree
 * adds the new stock to the current stock and sends the total with cost, price and variant id,
 * posting the reply to saveStepThreeResponse. Each request raises loading first and lowers it on
 * both success and failure.
 */
package com.calnelor.store.ui.activity.addInventory

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_three
import com.calnelor.store.data.model.response.addProductResponse.SaveStepTwoResponse
import com.calnelor.store.data.remote.request.inventoryRequests.SaveDataStepThreeRequest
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

/**
 * The activity is used only in init, to read its intent extras, which decide which product is
 * fetched first.
 */
class AddInventoryViewModel(
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper, userRepository: UserRepository, private val postRepository: PostRepository, activity: BaseActivity<*>, private val paginator: PublishProcessor<Pair<String, String>>
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    val getResponseStepThree = MutableLiveData<GetDetailsStep_three>()
    val saveStepThreeResponse = MutableLiveData<SaveStepTwoResponse>()
    val loading = MutableLiveData<Boolean>()
    val getProductId = MutableLiveData<String>()
    /**
     * Set once in init; getCurrentUser must return non-null, or the !! assertion throws during
     * construction.
     */
    private val user: Data

    init {
        user = userRepository.getCurrentUser()!!
        var productId: String

        // When PRODUCT_ID is absent, the fixed fallback id below is used, so a fetch is still
        // started.
        if (activity.intent.getStringExtra("PRODUCT_ID") != null) {
            productId = activity.intent.getStringExtra("PRODUCT_ID")!!
        } else {
            productId = "69"
        }

        getProductId.postValue(productId)

        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchDetailsStepThree(productId, user)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        getResponseStepThree.postValue(it)
                    },
                    {
                        // The error goes to the base class handler before loading is cleared, so
                        // the loading state never stays on after a failure.
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                )
        )

    }

    override fun onCreate() {

    }


    /**
     * Uses the same pipeline as the init fetch; a later result replaces the earlier value in
     * getResponseStepThree.
     */
    fun onGetDetailsAgain(productId: String) {
        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchDetailsStepThree(productId, user)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        getResponseStepThree.postValue(it)
                    },
                    {
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                )
        )
    }


    fun onSaveDataThree(
        currentStock: String, newStock: String, productCost: String,sellingPrice:String, productId: String, productVariantId: String
    ) {
        // newStock may be empty, which counts as adding nothing, while currentStock must parse as
        // an Int. For example, current "10" and new "5" give 15, and current "10" and new "" give
        // 10.
        var stockAdd: Int = 0
        if (newStock != "")
            stockAdd = newStock.toInt()

        val totalStock = currentStock.toInt()+stockAdd
        // Without a connection nothing is sent and loading is not touched.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // The total stock goes to the request as a string, so the server receives the new
            // total and not the increment.
            compositeDisposable.addAll(
                postRepository.saveStepThreeData(
                    SaveDataStepThreeRequest(
                        totalStock.toString(),
                        productCost, sellingPrice,
                        productVariantId,
                        AppUitls.lang
                    ), user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { response ->
                            loading.postValue(false)
                            saveStepThreeResponse.postValue(response)
                        },
                        {
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )
            )
        }

    }


}
