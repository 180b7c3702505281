package com.calnelor.store.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnelor.store.R
import com.calnelor.store.utils.common.Resource
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

/**
 * View model base. The dependencies are @JvmField (no JVM getters), so the explicit getX()
 * functions below can serve the callers that use that form next to those using the properties.
 */
abstract class BaseViewModel(
    @JvmField protected val schedulerProvider: SchedulerProvider,
    @JvmField protected val compositeDisposable: CompositeDisposable,
    @JvmField protected val networkHelper: NetworkHelper
) : ViewModel() {

    /** Messages for the screen to show: a string resource id, or a text from the server. */
    @JvmField
    val messageStringId = MutableLiveData<Resource<Int>>()
    val messageString = MutableLiveData<Resource<String>>()

    /** Posted true when the server rejects the session (HTTP 401). */
    val logout = MutableLiveData<Boolean>()

    protected fun getSchedulerProvider() = schedulerProvider
    protected fun getCompositeDisposable() = compositeDisposable
    protected fun getNetworkHelper() = networkHelper
    fun getMessageStringId() = messageStringId

    abstract fun onCreate()

    override fun onCleared() {
        // dispose, not clear. Anything added after onCleared is disposed immediately instead of
        // being kept.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * When offline it also posts the network error, so callers only need to skip their request.
     */
    protected fun checkInternetConnectionWithMessage(): Boolean =
        networkHelper.isNetworkConnected().also {
            if (!it) messageStringId.postValue(Resource.error(R.string.network_connection_error))
        }

    /**
     * HTTP 401 posts logout; any other error posts the server's "message" when its body has one,
     * else the generic network error.
     */
    protected fun handleNetworkError(err: Throwable?) {
        // A 401 posts logout alone and shows no message.
        if (err is HttpException && err.code() == 401) {
            logout.postValue(true)
            return
        }
        // Any other throwable gives null here. A body that is not JSON gives null, and a missing
        // "message" key gives "". Both fall back to the generic error.
        val message = (err as? HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
        if (message.isNullOrEmpty()) messageStringId.postValue(Resource.error(R.string.network_default_error))
        else messageString.postValue(Resource.error(message))
    }
}
