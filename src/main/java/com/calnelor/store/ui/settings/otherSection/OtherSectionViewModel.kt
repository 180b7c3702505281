/*
 * Runs the option list, add-or-update and delete requests for the other-section settings screen
 * through PostRepository, each sent with the current user read once at construction. Each public
 * method first passes the base class connectivity check, then posts true to loading and subscribes
 * on an IO scheduler. On success it clears loading and posts the response to its own LiveData; on
 * error it hands the throwable to handleNetworkError and clears loading. Subscriptions are kept in
 * the shared compositeDisposable, and the ViewModel holds no list state of its own, so callers
 * request the list again after a change.
 */
package com.calnelor.store.ui.settings.otherSection

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.options.ModelAddOptions
import com.calnelor.store.data.model.options.ModelDeleteOption
import com.calnelor.store.data.model.options.ModelOptionsList
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OtherSectionViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    private val user: Data

    /**
     * Set to true when a request starts and back to false when it ends, whether it succeeds or
     * fails.
     */
    val loading = MutableLiveData<Boolean>()
    val getModelOptionsList = MutableLiveData<ModelOptionsList>()
    val addOptionsResponse = MutableLiveData<ModelAddOptions>()
    val deleteOptionResponse = MutableLiveData<ModelDeleteOption>()

    init {
        // getCurrentUser() is dereferenced with !!, so creating this ViewModel with no current user
        // throws. Every request below sends this user.
        user = userRepository.getCurrentUser()!!
    }

    override fun onCreate() {
    }

    /**
     * When the connectivity check fails, nothing is sent and loading is left untouched.
     */
    fun getOptionsList() {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            // No observeOn is applied, so both callbacks run on the IO thread; that is why every
            // LiveData here is updated with postValue and not setValue.
            compositeDisposable.add(
                postRepository
                    .fetchAllGetOptions(user)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        loading.postValue(false)
                        getModelOptionsList.postValue(it)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }

    /**
     * The id is passed on exactly as given. The reply goes to deleteOptionResponse, and the
     * listing screen answers it by requesting the list again.
     */
    fun deleteOptions(id: String) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository
                    .deleteOptions(id,user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        deleteOptionResponse.postValue(it)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }

    /**
     * typeId is sent as a string and status is passed through unchanged. The listing's toggle
     * sends 1 to make an option active and 2 to make it inactive.
     */
    fun onAddOptionsWithId(id:String,name: String, typeId: Int,status:Int) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.addAll(
                postRepository
                    .addOptionsWithId(id,name, typeId.toString(),status,user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        addOptionsResponse.postValue(it)
                    }, {
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }}
