/*
 * One instance per @Singleton graph built from ApplicationModule; a binding missing from these
 * getters is unreachable from dependent components even if the module provides it.
 */
package com.calnelor.store.di.component

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.calnelor.store.ResturanentApplication
import com.calnelor.store.data.local.db.DatabaseService
import com.calnelor.store.data.remote.NetworkService
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.di.ApplicationContext
import com.calnelor.store.di.module.ApplicationModule
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import dagger.Component

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Singleton

/**
 * Application-wide bindings. The activity, fragment and view holder components read them through
 * these methods.
 */
@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {

    /**
     * Fills the application's injected members; they stay unset until this runs.
     */
    fun inject(app: ResturanentApplication)

    fun getApplication(): Application

    /**
     * The qualifier separates this Context from an unqualified one; dependent components must
     * request it with the same annotation.
     */
    @ApplicationContext
    fun getContext(): Context

    fun getNetworkService(): NetworkService

    fun getDatabaseService(): DatabaseService

    fun getSharedPreferences(): SharedPreferences

    fun getNetworkHelper(): NetworkHelper

    fun getUserRepository(): UserRepository

    fun getSchedulerProvider(): SchedulerProvider

    fun getCompositeDisposable(): CompositeDisposable

    /**
     * Read by DaggerActivityComponent for the AddNewItemActivity and AddItemActivity view models.
     */
    fun getTempDirectory(): File
}
