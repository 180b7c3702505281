/*
 * Exposes the logged-in user's profile fields as LiveData and performs logout. The user is read
 * once from UserRepository at construction. onCreate copies its fields into the LiveData. onLogout
 * runs the repository logout on the io scheduler, sets loading around it, and posts the server
 * message or passes the error to handleNetworkError.
 */
package com.calnelor.store.ui.profile

import androidx.lifecycle.MutableLiveData
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ProfileViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {


    val loading = MutableLiveData<Boolean>()
    val showLogoutValue = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val image = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val time = MutableLiveData<String>()
    val joinedDate = MutableLiveData<String>()
    val merchantEmail = MutableLiveData<String>()
    val merchantPhone = MutableLiveData<String>()

    /**
     * The !! throws NullPointerException if no user is stored, so this view model can only be
     * created after login.
     */
    private val user: Data = userRepository.getCurrentUser()!!


    /**
     * postValue lets values be set from any thread; observers get only the latest value of each
     * field.
     */
    override fun onCreate() {
        name.postValue(user.other_data.name)
        email.postValue(user.other_data.email)
        phone.postValue(user.other_data.phone.toString())
        image.postValue(user.other_data.profile_image)
        address.postValue(user.other_data.address)

        merchantEmail.postValue(user.other_data.merchant_details.email)
        merchantPhone.postValue(user.other_data.merchant_details.phone)
        image.postValue(user.other_data.profile_image)

        joinedDate.postValue(user.other_data.joined_date)

    }


    /**
     * Without observeOn both callbacks run on an io thread, hence postValue. The stored user is
     * removed only on success, so a failed logout leaves the session in place.
     */
    fun onLogout() {
        loading.postValue(true)
        compositeDisposable.addAll(
            userRepository.doUserLogout(user)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        userRepository.removeCurrentUser()
                        loading.postValue(false)
                        showLogoutValue.postValue(it.message)
                    }, {
                        loading.postValue(false)
                        handleNetworkError(it)
                    }
                )
        )
    }


}
