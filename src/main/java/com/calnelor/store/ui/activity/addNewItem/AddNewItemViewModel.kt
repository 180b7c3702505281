/*
 * Drives the first step of adding or editing a product: loading its details, sub-categories and
 * images, validating the entered fields and saving them. Construction reads the current user and,
 * from the activity's intent, the product id and image, then fetches the step-one details into
 * posts; when no id was passed, "0" is sent. loadSubCategories and onSaveDataOne post their
 * results to LiveData that the screen observes, and each network call raises loading and clears it
 * on success or failure. A successful save replaces getProductId with the id the server returned.
 */
package com.calnelor.store.ui.activity.addNewItem

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.calnelor.store.R
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_one
import com.calnelor.store.data.model.response.addProductResponse.GetSubCategoryResponse
import com.calnelor.store.data.model.response.addProductResponse.SaveStepOneDataResponse
import com.calnelor.store.data.remote.request.inventoryRequests.SaveDataStepOneRequest
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.AppUitls
import com.calnelor.store.utils.common.FileUtils
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.common.Status
import com.calnelor.store.utils.common.ValidationForAddProduct
import com.calnelor.store.utils.common.Validator
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.InputStream

import org.json.JSONArray

/**
 * directory is where gallery images are copied before they are sized; the activity is read only
 * for its intent extras.
 */
class AddNewItemViewModel(
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper, private val userRepository: UserRepository, private val postRepository: PostRepository, activity: BaseActivity<*>, private val directory: File
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Holds the latest per-field validation results; filterValidation derives the state of a
     * single field from it.
     */
    private val validationsList = MutableLiveData<List<ValidationForAddProduct>>()

    private val user: Data
    val loading = MutableLiveData<Boolean>()
    val getSubCategoriesResponse = MutableLiveData<GetSubCategoryResponse>()
    val posts = MutableLiveData<GetDetailsStep_one>()
    val saveStepOneDataResponse = MutableLiveData<SaveStepOneDataResponse>()
    val message = MutableLiveData<String>()
    /**
     * Starts as the intent's id or "0", and is overwritten with the server's id after a successful
     * save.
     */
    var getProductId = MutableLiveData<String>()
    var getProductImg = MutableLiveData<String>()

    init {
        user = userRepository.getCurrentUser()!!
        var productId: String = "0"
        var productImg: String = ""
        // PRODUCT_IMAGE is read only when PRODUCT_ID is present, and in that case it must be
        // present too, because of the !! assertion.
        if (activity.intent.getStringExtra("PRODUCT_ID") != null) {
            productId = (activity.intent.getStringExtra("PRODUCT_ID"))!!
            productImg = (activity.intent.getStringExtra("PRODUCT_IMAGE"))!!
        }

        getProductId.postValue(productId)
        getProductImg.postValue(productImg)

        loading.postValue(true)
        compositeDisposable.add(
            postRepository.fetchDetailsStep_One(productId, user)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        posts.postValue(it)
                    },
                    {
                        handleNetworkError(it)
                        loading.postValue(false)
                    }
                )
        )
    }

    override fun onCreate() {

    }

    /**
     * Each new validation list is mapped to the resource of the first entry whose field matches. A
     * list with no entry for that field gives Resource.unknown(). The result emits only after
     * validationsList has been set.
     */
    private fun filterValidation(field: ValidationForAddProduct.Field): LiveData<Resource<Int>> {
        return Transformations.map(validationsList) {
            it.firstOrNull { stateValidation ->
                stateValidation.field == field
            }?.resource ?: Resource.unknown()
        }
    }

    /**
     * Loads the sub-categories of catId; the result lands in getSubCategoriesResponse.
     */
    fun loadSubCategories(catId: Int) {
        // When offline nothing is sent; catId is converted to a string for the request.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.getSubCategories(catId.toString(), user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { response ->
                            loading.postValue(false)
                            getSubCategoriesResponse.postValue(response)
                        },
                        { err ->
                            handleNetworkError(err)
                            loading.postValue(false)
                        }
                    )
            )
        }
    }

    /**
     * Copies the stream into directory under the name gallery_img_temp on the io scheduler. A null
     * file and any error both post the try_again message.
     */
    fun onGalleryImageSelected(inputStream: InputStream) {
        compositeDisposable.add(
            Single.fromCallable { FileUtils.saveInputStreamToFile(inputStream, directory, "gallery_img_temp", 500) }
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { file ->
                        if (file != null) {
                            FileUtils.getImageSize(file)
                        } else {
                            messageStringId.postValue(Resource.error(R.string.try_again))
                        }
                    },
                    { err ->
                        messageStringId.postValue(Resource.error(R.string.try_again))
                    }
                )
        )
    }


    /**
     * The caller supplies the work that yields the image path; it runs on the io scheduler, and
     * any exception it throws posts try_again.
     */
    fun onCameraImageTaken(cameraImageProcessor: () -> String) {
        compositeDisposable.add(
            Single.fromCallable { cameraImageProcessor() }
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { path ->
                        FileUtils.getImageSize(File(path))
                    },
                    { _ ->
                        messageStringId.postValue(Resource.error(R.string.try_again))
                    }
                )
        )
    }

    fun onSaveDataOne(productId: String, skuId: String, productName: String, description: String, ingredients: String, prepTime: String, sequence: String,
                      categoryId: Int, subCategoryId: Int, typeId: Int, manageId: Int, statusId: Int, encodedImageCover: String, imageListBase64: JSONArray
    ) {

        // validate data
        val validations = Validator.validateAddNewProducts(
            productId, encodedImageCover, skuId, productName, description, prepTime, sequence, categoryId, subCategoryId, typeId, manageId, statusId
        )
        // The full list is posted even when every field passes, so each state derived through
        // filterValidation is refreshed on every attempt.
        validationsList.postValue(validations)
        // The first failing field's message is shown, and nothing is sent.
        val failed = validations.firstOrNull { it.resource.status == Status.ERROR }
        if (failed != null) {
            // The failing resource itself is posted, so its error carries the message id for that
            // field.
            messageStringId.postValue(failed.resource)
        } else if (checkInternetConnectionWithMessage()) {
            // save data
            // Logs product fields at error level on each save attempt.
            Log.e("***Items",skuId+" "+productName+" "+ingredients+" "+statusId+" "+description+" "+categoryId+" "+sequence+" "+manageId+" "+prepTime+" "+subCategoryId+" "+typeId+" "+productId)
            // The Int ids are converted to strings for the request. ingredients is sent but is not
            // part of the validation above.
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.saveStepOneData(
                    SaveDataStepOneRequest(
                        skuId,
                        productName,
                        ingredients,
                        statusId.toString(),
                        description,
                        categoryId.toString(),
                        sequence,
                        manageId.toString(),
                        prepTime, subCategoryId.toString(), typeId.toString(),
                        encodedImageCover,
                        productId,
                        AppUitls.lang
                    ), user
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { response ->
                            if (response.result == "1") {
                                // A result of "1" marks success. Only then is the returned id
                                // written to getProductId, and it is posted before
                                // saveStepOneDataResponse.
                                getProductId.postValue(response.data.id.toString())
                                saveStepOneDataResponse.postValue(response)
                            }else{
                                // Any other result posts the server's message instead of the
                                // response; loading is cleared after either branch.
                                message.postValue(response.message)
                            }
                            loading.postValue(false)
                        },
                        {
                            // Network failures skip both the message and the response, and only
                            // clear loading after the error is handled.
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )
            )
        }
    }
}
