/*
 * Holds login form state and runs the login request for LoginActivity. The activity pushes each
 * edit into emailField and passwordField. onLogin validates those values and calls doUserLogin on
 * the io scheduler only when every check succeeds and the network is available. Results come back
 * as LiveData: loggingIn for progress, loggingInData and launchMain on success, and errorPost on
 * failure. Per-field validation results are mapped from one private list.
 */
package com.calnelor.store.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseViewModel
import com.calnelor.store.utils.common.AppUitls
import com.calnelor.store.utils.common.Event
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.common.Status
import com.calnelor.store.utils.common.Validation
import com.calnelor.store.utils.common.Validator
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class LoginViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper,
    private val userRepository: UserRepository
) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    override fun onCreate() { }

    /**
     * Declared before emailValidation and passwordValidation because their initializers pass it to
     * Transformations.map, and properties initialize in declaration order.
     */
    private val validationsList = MutableLiveData<List<Validation>>()

    val launchMain = MutableLiveData<Event<Map<String, String>>>()

    val errorPost = MutableLiveData<String>()

    val emailField = MutableLiveData<String>()
    val passwordField = MutableLiveData<String>()

    val loggingIn = MutableLiveData<Boolean>()
    val loggingInData = MutableLiveData<Data>()

    val emailValidation: LiveData<Resource<Int>> = filterValidation(Validation.Field.EMAIL)
    val passwordValidation: LiveData<Resource<Int>> = filterValidation(Validation.Field.PASSWORD)

    /**
     * Picks the first entry for field; if the list has none, the result is Resource.unknown().
     */
    private fun filterValidation(field: Validation.Field): LiveData<Resource<Int>> =
        Transformations.map(validationsList) { it.find { validation -> validation.field == field }?.resource ?: Resource.unknown() }


    /**
     * postValue delivers on the main thread later, so emailField.value can briefly lag the text.
     */
    fun onEmailChange(email: String) = emailField.postValue(email)
    fun onPasswordChange(password: String) = passwordField.postValue(password)


    fun onLogin(playerId:String,lang:String,appUitls: AppUitls) {
        val email = emailField.value
        val password = passwordField.value

        val validations = Validator.validateLoginFields(email, password)

        validationsList.postValue(validations)
        // A request goes out only when validations is non-empty, both values are non-null, every
        // entry has status SUCCESS and the connection check passes. Example: two entries with one
        // SUCCESS give a filtered size of 1 against 2, so nothing is sent.
        if (validations.isNotEmpty() && email != null && password != null) {
            val validationsFiltered = validations.filter { it.resource.status == Status.SUCCESS }
            if (validationsFiltered.size == validations.size) {
                if (checkInternetConnectionWithMessage()) {
                    loggingIn.postValue(true)

                    // Added to compositeDisposable so it is disposed along with it; callbacks can
                    // run off the main thread, so every update uses postValue.
                    compositeDisposable.addAll(
                        userRepository.doUserLogin(email,password,playerId,lang)
                            .subscribeOn(schedulerProvider.io())
                            .subscribe(
                                {

                                    // Posted ahead of launchMain; the activity stores this data's
                                    // arr_time when it arrives.
                                    loggingInData.postValue(it.data)
                                    // The access token is stored in shared preferences under
                                    // token, separately from saveCurrentUser.
                                    appUitls.addToSharedPrefrences("token", it.data.access_token)

                                    userRepository.saveCurrentUser(it.data)
                                    loggingIn.postValue(false)
                                    launchMain.postValue(Event(mapOf()))

                                },
                                {
                                    // Any failure, network or otherwise, reaches here; the
                                    // activity shows its toast for the posted "error".
                                    handleNetworkError(it)
                                    errorPost.postValue("error")
                                    loggingIn.postValue(false)
                                }
                            )
                    )
                }
            }
        }
    }
}
