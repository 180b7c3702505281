/*
 * Fetches the signed-in user's earnings on the I/O scheduler, either all of them or those in a
 * date range. Both fetches take the same steps and publish to the same getEarnings LiveData, with
 * loading raised before each request and lowered when it succeeds or fails. If two requests
 * overlap, the screen shows whichever finishes last.
 */
package com.calnelor.store.ui.settings.transactionsManagement.earnings

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.earnings.ModelEarnings
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the current user's earnings, either all of them or within a date range, and publishes
 * them through LiveData.
 */
class EarningsViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper, userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * Read once when the view model is built; the !! throws if nobody is signed in.
     */
    private val user: Data = userRepository.getCurrentUser()!!
    val loading = MutableLiveData<Boolean>()
    val getEarnings = MutableLiveData<ModelEarnings>()
    override fun onCreate() {}
    fun getEarnings() {
        // When this check fails, no request is made and loading is left as it was.
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository.fetchAllEarnings(user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            // Callbacks run on the I/O thread because nothing observes on the main
                            // thread, so postValue is required; loading is cleared before the data
                            // is posted.
                            loading.postValue(false)
                            getEarnings.postValue(it)
                        },
                        {
                            // The error goes to the base class's handler before the spinner is
                            // hidden, and getEarnings keeps its previous value.
                            handleNetworkError(it)
                            loading.postValue(false)
                        }
                    )
            )
        }
    }

    /**
     * The start and end strings go to the repository unchanged, as in WalletTransactionsViewModel.
     */
    fun getEarningsAccToDate(start: String, end: String) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository.fetchAllEarningsAccToDate(start, end, user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            loading.postValue(false)
                            getEarnings.postValue(it)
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
