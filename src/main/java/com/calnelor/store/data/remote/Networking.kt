/*
 * create builds the NetworkService through Retrofit over an OkHttp client with a disk cache,
 * debug-only logging and 60-second read and write timeouts, using Gson for bodies and RxJava2 for
 * call results. Before building, it stores the keys and the saved language in the lateinit fields,
 * so reading those fields before create runs throws.
 */
package com.calnelor.store.data.remote

import com.calnelor.store.BuildConfig
import com.calnelor.store.ResturanentApplication
import com.calnelor.store.utils.common.AppUitls
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Networking {
    internal lateinit var API_KEY: String
    internal lateinit var SECRET_KEY: String
    internal lateinit var LANG: String
    /**
     * This timeout is in seconds and applies to reads and writes; the connect timeout is not set,
     * so OkHttp's default applies.
     */
    private const val NETWORK_CALL_TIMEOUT = 60

    /**
     * These are header names only; the client built below adds none of these headers itself.
     */
    const val HEADER_USER_ID = "x-user-id"
    const val HEADER_SECRET_KEY = "secretKey"
    const val HEADER_API_KEY = "publicKey"
    const val HEADER_ACCESS_TOKEN = "Authorization"
    const val LOCALE = "locale"

    //Create the retrofit instance
    /*
    * @param : String : Base_URL
    */
    fun create( apiKey: String ,secret_key : String,baseUrl: String,
                cacheDir : File,cacheSize : Long) : NetworkService{
        Networking.API_KEY = apiKey
        Networking.SECRET_KEY = secret_key
        // The language is read only once, here, so a later change in preferences reaches LANG only
        // when create runs again.
        Networking.LANG = AppUitls(ResturanentApplication.applicationContext()).getValueFromSharedPrefrences("language")

        // Responses are cached under cacheDir up to cacheSize bytes, as far as their HTTP cache
        // headers allow.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                .cache(Cache(cacheDir, cacheSize))
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        // BODY logs full requests and responses, headers included, so only debug builds log.
                        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    }
                )
                .readTimeout(
                    NETWORK_CALL_TIMEOUT.toLong(),
                    TimeUnit.SECONDS
                )
                .writeTimeout(NETWORK_CALL_TIMEOUT.toLong(),
                    TimeUnit.SECONDS
                )
                .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(NetworkService::class.java)

    }
}
