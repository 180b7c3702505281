package com.calnelor.store.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.calnelor.store.BuildConfig
import com.calnelor.store.ResturanentApplication
import com.calnelor.store.data.local.db.DatabaseService
import com.calnelor.store.data.remote.NetworkService
import com.calnelor.store.data.remote.Networking
import com.calnelor.store.di.ApplicationContext
import com.calnelor.store.utils.common.FileUtils
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.RxSchedulerProvider
import com.calnelor.store.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Singleton

@Module
class ApplicationModule(private val application: ResturanentApplication) {

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    /**
     * The same object as provideApplication, exposed as a Context under ApplicationContext so that
     * it is kept apart from any activity context.
     */
    @Provides
    @Singleton
    @ApplicationContext
    fun provideContext(): Context = application

    /**
     * The API's base URL and keys are build settings. The HTTP cache lives in the app's cache
     * directory.
     */
    @Provides
    @Singleton
    fun provideNetworkService(): NetworkService =
        Networking.create(
            BuildConfig.API_KEY,
            BuildConfig.SECRET_KEY,
            BuildConfig.BASE_URL,
            application.cacheDir,
            10L * 1024 * 1024 // 10 MB
        )

    /**
     * Renaming "store-db" makes Room open a new, empty database file; the old file is left behind.
     */
    @Provides
    @Singleton
    fun provideDatabaseService(): DatabaseService =
        Room.databaseBuilder(
            application, DatabaseService::class.java,
            "store-db"
        ).build()

    /**
     * The file behind UserPreferences; clearing the user session wipes all of it.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences =
        application.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /**
     * One helper for the whole app, built on the application, so it outlives any single screen.
     */
    @Provides
    @Singleton
    fun provideNetworkHelper(): NetworkHelper = NetworkHelper(application)

    /**
     * Unscoped, so each caller gets a new provider.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = RxSchedulerProvider()

    /**
     * Unscoped, so each view model gets its own CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Resolved once, so every consumer gets the same directory object for the component's
     * lifetime.
     */
    @Provides
    @Singleton
    fun provideTempDirectory(): File = FileUtils.getDirectory(application, "temp")
}
