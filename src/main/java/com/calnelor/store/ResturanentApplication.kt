/*
 * Application entry point: onCreate builds the Dagger application graph first, then starts
 * OneSignal push handling and the AndroidNetworking client. The init block stores each instance in
 * a static field, so applicationContext() can hand out the context without holding a reference.
 */
package com.calnelor.store

import android.app.Application
import android.content.Context

import com.androidnetworking.AndroidNetworking
import com.calnelor.store.di.component.ApplicationComponent
import com.calnelor.store.di.component.DaggerApplicationComponent
import com.calnelor.store.di.module.ApplicationModule
import com.onesignal.OneSignal

class ResturanentApplication : Application() {
    /**
     * Set by injectDependencies in onCreate or replaced through setComponent; reading it before
     * either throws UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: ApplicationComponent


    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
         injectDependencies();

        OneSignal.startInit(this)
            .autoPromptLocation(true)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
      AndroidNetworking . initialize (applicationContext)

    }

    private fun injectDependencies() {
       applicationComponent = DaggerApplicationComponent
           .builder()
            .applicationModule(ApplicationModule(this))
            .build();

          applicationComponent.inject(this)
    }


    fun setComponent(applicationComponent: ApplicationComponent) {
        this.applicationComponent = applicationComponent;
    }


    companion object {
        private var instance: ResturanentApplication? = null
        /**
         * The instance is stored at construction, before onCreate, so this call only fails if it
         * runs before the Application object exists.
         */
        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

    }

}
