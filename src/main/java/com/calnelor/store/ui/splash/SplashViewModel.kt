/*
 * Chooses the first screen when the splash view model is created. If a current user is stored, it
 * posts that user's access token and then a main-launch event; otherwise it posts a login-launch
 * event. Both events wrap empty maps, so they carry no data beyond the signal itself.
 */
package com.calnelor.store.ui.splash

import androidx.lifecycle.MutableLiveData

import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.Event
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class SplashViewModel(
        schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper, val userRepository: UserRepository
    ): BaseViewModel(
        schedulerProvider, compositeDisposable,
        networkHelper
    ) {

        val launchMain = MutableLiveData<Event<Map<String, String>>>()
        val launchLogin = MutableLiveData<Event<Map<String, String>>>()
        val getToken = MutableLiveData<String>()

        override fun onCreate() {
        if (userRepository.getCurrentUser() != null) {
            // Posted before launchMain, so the token is dispatched to the activity before the main
            // screen is opened.
            getToken.postValue(userRepository.getCurrentUser()!!.access_token)
            launchMain.postValue(Event(emptyMap()))
        } else {
            launchLogin.postValue(Event(emptyMap()))
        }
    }


    }
