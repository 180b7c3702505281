/*
 * Sends a cash-out request for the logged-in user through PostRepository and reports progress and
 * result as LiveData. callCashRequest checks connectivity, raises loading and subscribes on the io
 * scheduler. Success clears loading and posts the response; an error goes to handleNetworkError
 * before loading is cleared.
 */
package com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.walletTransactions.ModelCashOutRequest
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class CashRequestViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    val loading = MutableLiveData<Boolean>()
    val cashOutRequestResponse = MutableLiveData<ModelCashOutRequest>()
    /**
     * The user is read once at construction, and the !! throws if no current user exists.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    override fun onCreate() {
        Log.e("Value", "Value")
    }

    fun callCashRequest(amount: String) {
        // When this check fails, nothing is posted and loading keeps its previous value.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository.cashRequest(amount, user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        // Loading is cleared before the response is posted, so the progress bar
                        // hides before the activity finishes.
                        loading.postValue(false)
                        cashOutRequestResponse.postValue(it)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }

    }

}
