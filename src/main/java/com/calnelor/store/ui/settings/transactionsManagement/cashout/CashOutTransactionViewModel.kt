/*
 * Fetches the signed-in user's cash-out transactions on the I/O scheduler and reports through two
 * LiveData fields. loading goes true before the request and false when it ends, whether it
 * succeeds or fails. getCashOutTransactions receives each successful answer. A screen calls
 * getCashOutTransactions() and observes both fields.
 */
package com.calnelor.store.ui.settings.transactionsManagement.cashout

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.walletTransactions.ModelCashOutTransactions
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the current user's cash-out transactions and publishes them through LiveData.
 */
class CashOutTransactionViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper, userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Read once at construction; the !! throws if no user is signed in, so this view model may
     * only be built after login.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    val loading = MutableLiveData<Boolean>()
    val getCashOutTransactions = MutableLiveData<ModelCashOutTransactions>()
    override fun onCreate() {}
    /**
     * Nothing switches the callbacks back to the main thread, so they run on an I/O thread and
     * every update uses postValue rather than setValue.
     */
    fun getCashOutTransactions() {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository.fetchCashOutTransactions(user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            loading.postValue(false)
                            getCashOutTransactions.postValue(it)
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
