/*
 * Loads the logged-in user's wallet transactions, either all of them or only those within a start
 * and end date, and publishes them to observers. Both fetch methods follow the same path. They
 * check connectivity, raise loading, subscribe on the io scheduler and then lower loading. On
 * success they post the result to getWalletTransactions; on failure they pass the error to
 * handleNetworkError. Each subscription is added to compositeDisposable.
 */
package com.calnelor.store.ui.settings.transactionsManagement.walletTransactions

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.options.ModelAddOptions
import com.calnelor.store.data.model.options.ModelDeleteOption
import com.calnelor.store.data.model.walletTransactions.ModelWalletTransactions
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WalletTransactionsViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper, userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Read once at construction; the !! throws if no user is stored, so this view model can only
     * be built after login.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    val loading = MutableLiveData<Boolean>()
    /**
     * Both fetch methods post into this one LiveData, so observers receive whichever query
     * finished last.
     */
    val getWalletTransactions = MutableLiveData<ModelWalletTransactions>()
    val addOptionsResponse = MutableLiveData<ModelAddOptions>()
    val deleteOptionResponse = MutableLiveData<ModelDeleteOption>()
    override fun onCreate() {}
    fun getWalletTransactions() {
        // When the check returns false, no request is made and loading is left unchanged.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository.fetchWalletTransactions(user)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // There is no observeOn, so these callbacks run on an io thread;
                            // postValue is used because it may be called from a background thread.
                            loading.postValue(false)
                            getWalletTransactions.postValue(it)
                        },
                        {
                            // loading is cleared on failure too, so a progress indicator bound to
                            // it does not stay visible.
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )

            )
        }
    }

    /**
     * start and end are forwarded unchanged to the repository together with the user, so their
     * format is whatever fetchWalletTransactionsAccToDate expects.
     */
    fun getWalletTransactionsAccToDate(start: String, end: String) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(postRepository.fetchWalletTransactionsAccToDate(start, end,user)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            loading.postValue(false)
                            getWalletTransactions.postValue(it)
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
