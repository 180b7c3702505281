/*
 * Sets the app language at startup, then opens the login or main screen in response to
 * SplashViewModel events. setupView reads the "language" preference. For three flavors it keeps a
 * stored choice, defaults it to "en", and applies it through setLang. Every other flavor has "en"
 * written on each launch and setLang is not called. setupObservers saves the token, opens
 * MainActivity on a main event, and on a login event waits for OneSignal ids before opening
 * LoginActivity with the player id.
 */
package com.calnelor.store.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import com.calnelor.store.BuildConfig
import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.utils.common.AppUitls
import com.onesignal.OneSignal

import java.util.Locale

class SplashActivity: BaseActivity<SplashViewModel>() {
    /**
     * Filled from the OneSignal callback and passed to LoginActivity as the "PLAYER_ID" string
     * extra.
     */
    var PLAYER_ID = ""
    lateinit var appUtils: AppUitls
    override fun provideLayoutId(): Int =R.layout.activity_splash
    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    override fun setupView(savedInstanceState: Bundle?) {
        appUtils = AppUitls(this)
        // Only these flavors keep a stored language; all others are forced to English
        if (BuildConfig.FLAVOR == "trem" || BuildConfig.FLAVOR == "tezgo" || BuildConfig.FLAVOR == "talabati") {
            // An empty stored value means no language has been chosen yet, so "en" is saved and
            // applied.
            if (appUtils.getValueFromSharedPrefrences("language").equals("")) {
                appUtils.addToSharedPrefrences("language", "en")
                setLang("en")
            } else {
                setLang(appUtils.getValueFromSharedPrefrences("language"))
            }
        } else {
            // For these flavors the stored value is reset to "en" on every launch and the resource
            // locale is left unchanged.
            appUtils.addToSharedPrefrences("language", "en")
            AppUitls.lang = appUtils.getValueFromSharedPrefrences("language")
        }

        // Both branches have written the preference by now, so AppUitls.lang always mirrors the
        // stored language.
        AppUitls.lang = appUtils.getValueFromSharedPrefrences("language")
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.launchLogin.observe(this) {
            // LoginActivity is only started inside this callback, so opening the login screen
            // waits until OneSignal delivers its ids.
            OneSignal.idsAvailable { userId, registrationId ->
                PLAYER_ID = userId
                it.ifNotHandled?.let {
                    startActivity(
                        Intent(applicationContext, LoginActivity::class.java).putExtra("PLAYER_ID",
                            "" + PLAYER_ID
                        )
                    )
                }
            }
        }
        viewModel.getToken.observe(this) { token ->
            appUtils.addToSharedPrefrences("token", token)
        }
        viewModel.launchMain.observe(this) {
            it.ifNotHandled?.let {
                startActivity(Intent(applicationContext, MainActivity::class.java))
            }
        }
    }

    private fun setLang(lang: String) {
        val config: Configuration = resources.configuration
        val locale = Locale(lang)
        Locale.setDefault(locale)
        // setLocale is used from API 17; older levels assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
        } else {
            config.locale = locale
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(config)
        }
        // This call is what applies the new locale to this activity's resources on every API
        // level.
        resources.updateConfiguration(config, resources.displayMetrics)
    }


    companion object{
        const val TAG = "SplashActivity"
    }


}
