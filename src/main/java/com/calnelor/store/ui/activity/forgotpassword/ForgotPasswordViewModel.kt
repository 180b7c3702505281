/*
 * Holds the state for requesting a password-reset OTP by email. callForForgotPassword runs only
 * when checkInternetConnectionWithMessage returns true. It raises loading and subscribes to the
 * repository call on the io scheduler. The reply is routed by its result field to either the
 * success or the error stream, and a thrown error goes to handleNetworkError.
 */
package com.calnelor.store.ui.activity.forgotpassword

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.otpVerify.ModelOtpVerify
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class ForgotPasswordViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() {

    }

    val loading = MutableLiveData<Boolean>()
    val getOtpVerifyResponse = MutableLiveData<ModelOtpVerify>()
    val getOtpResponseError = MutableLiveData<ModelOtpVerify>()

    fun callForForgotPassword(email: String) {
        if (checkInternetConnectionWithMessage())
        {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.otpVerify(email)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            // No observeOn is applied, so these callbacks run on the io scheduler
                            // and must use postValue; setValue would throw off the main thread.
                            loading.postValue(false)
                            // Only the exact string "1" counts as success; any other result goes
                            // to the error stream with the same model type.
                            if (it.result=="1") {
                                getOtpVerifyResponse.postValue(it)
                            } else {
                                getOtpResponseError.postValue(it)

                            }

                        },
                        {
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    ))
        }
    }


}
