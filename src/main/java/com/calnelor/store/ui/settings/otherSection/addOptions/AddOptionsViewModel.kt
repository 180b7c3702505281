/*
 * Each request follows one pattern. It checks the network, and if offline it posts a message and
 * does nothing more. Otherwise it posts loading true and subscribes on the io scheduler, adding
 * the subscription to the shared CompositeDisposable so that onCleared ends it. When the call
 * finishes it posts loading false and either the result or handleNetworkError's message. There is
 * no observeOn, so the callbacks run on the io thread; that is why every update uses postValue.
 * The current user is read once at construction and sent with each request.
 */
package com.calnelor.store.ui.settings.otherSection.addOptions

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.options.ModelAddOptions
import com.calnelor.store.data.model.options.ModelOptionTypes
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * Backs the add/edit option screen: loads the option types on creation, then saves a new option or
 * an existing one (by id).
 */
class AddOptionsViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    userRepository: UserRepository,
    private val postRepository: PostRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    /**
     * getCurrentUser must return a user when this view model is built; if it returns null, the !!
     * throws a NullPointerException during construction.
     */
    private val user: Data = userRepository.getCurrentUser()!!

    val loading = MutableLiveData<Boolean>()
    val optionTypes = MutableLiveData<ModelOptionTypes>()
    val addOptionsResponse = MutableLiveData<ModelAddOptions>()

    override fun onCreate() {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository
                    .fetchAllOptionsTypes(user)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        loading.postValue(false)
                        optionTypes.postValue(it)
                    }, {
                        // The error is posted before loading is cleared. A 401 posts logout
                        // instead of any message.
                        handleNetworkError(it)
                        loading.postValue(false)
                    })
            )
        }
    }

    /**
     * status is 1 for active and 2 for inactive, as in the options list.
     */
    fun onAddOptions(name: String, typeId: Int, status: Int) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository
                    .addOptions(name, typeId, status, user)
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
    }

    fun onAddOptionsWithId(id: String, name: String, typeId: Int, status: Int) {
        if (checkInternetConnectionWithMessage()) {
            loading.postValue(true)
            compositeDisposable.add(
                postRepository
                    .addOptionsWithId(id, name, typeId.toString(), status, user)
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
    }
}
