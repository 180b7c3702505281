/*
 * Sends the password update request for the reset flow. Progress and outcome are reported through
 * three LiveData fields that the activity observes.
 */
package com.calnelor.store.ui.activity.forgotpassword.otpVerification

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.otpVerify.ModelUpdatePassword
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class OtpVerificatonViewModel(
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,private val postRepository: PostRepository) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {


    val loading = MutableLiveData<Boolean>()
    override fun onCreate() {}
    val getUpdatePasswordResponse = MutableLiveData<ModelUpdatePassword>()
    val getUpdatePasswordError = MutableLiveData<ModelUpdatePassword>()

    /**
     * Does nothing when checkInternetConnectionWithMessage returns false. Otherwise the request
     * runs on the io scheduler, and its subscription is held in compositeDisposable.
     */
    fun callForUpdatePassword(password: String,strFor:String,strEmail:String,otp:String) {
            if (checkInternetConnectionWithMessage()) {
                loading.postValue(true)
                // No observeOn is set, so the callbacks run off the main thread, which is why
                // postValue is used.
                compositeDisposable.addAll(
                    postRepository.updatePassword(password,strFor,strEmail,otp)
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({
                            loading.postValue(false)
                            // The reply is split by its result text: "1" goes to the success
                            // LiveData, and any other value goes to the error one.
                            if (it.result == "1") {
                                getUpdatePasswordResponse.postValue(it)
                            } else {
                                getUpdatePasswordError.postValue(it)

                            }


                        }, {
                            // On a request failure, neither response LiveData is posted, but
                            // loading is still cleared so the progress bar hides.
                            handleNetworkError(it)
                            loading.postValue(false)
                        })

                )
            }


        }
}
