/*
 * Runs the login screen: for three flavors it first forces a language choice, then forwards the
 * typed email and password to LoginViewModel and reacts to its LiveData. Text watchers post each
 * edit to the view model, and the field observers write a value back only when it differs, so the
 * two directions do not loop. A login tap checks for empty fields, then passes the stored player
 * id and language to onLogin. The view model's results drive the spinner, an error toast, saving
 * arr_time as JSON and the switch to MainActivity. Picking a language stores it, sets the locale
 * and restarts this activity in a fresh task.
 */
package com.calnelor.store.ui.login

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ListView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.calnelor.store.BuildConfig
import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordActivity
import com.calnelor.store.ui.adapters.LanguageAdapter
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.utils.common.AppUitls
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_login.*
import java.util.Locale

/**
 * Implements View.OnClickListener itself, so one onClick handles the login button and the
 * forgot-password and help links.
 */
class LoginActivity : BaseActivity<LoginViewModel>(), View.OnClickListener{

    /**
     * Player id from the launching intent; stays empty when the extra is missing.
     */
    var PLAYER_ID:String = ""
    /**
     * Assigned in onCreate after super.onCreate and used by the click and language handlers;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var appUtils: AppUitls

    override fun provideLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUtils=AppUitls(this)

        // The dialog appears only for these three flavors and only while the stored language or
        // country is empty; a choice sets both, so the restarted activity skips it.
        if (BuildConfig.FLAVOR.equals("trem") || BuildConfig.FLAVOR.equals("tezgo") || BuildConfig.FLAVOR.equals("talabati")) {
            if (appUtils.getValueFromSharedPrefrences("language").equals("")
                || appUtils.getValueFromSharedPrefrences("country").equals("") ){
                if (BuildConfig.FLAVOR == "trem") {
                    // Display names and codes are parallel lists: the tapped position indexes
                    // both, so each pair must keep the same length and order.
                    var language = arrayListOf("English","Portuguese")
                    var lang_code = arrayListOf("en","pt")
                    showDialogForLanguage(language,lang_code)
                } else if (BuildConfig.FLAVOR == "tezgo") {
                    var language = arrayListOf("English","Russian","Kyrgyzstan")
                    var lang_code = arrayListOf("en","ru","ky")
                    showDialogForLanguage(language,lang_code)
                } else if (BuildConfig.FLAVOR == "talabati") {
                    var language = arrayListOf("English","French","Arabic")
                    var lang_code = arrayListOf("en","fr","ar")
                    showDialogForLanguage(language,lang_code)
                }
            }
        }

    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {

        try {
            // The !! throws when the extra is absent; the catch swallows that, leaving PLAYER_ID
            // empty and the stored player_id unchanged.
            PLAYER_ID=intent.getStringExtra("PLAYER_ID")!!;
            val appUtil = AppUitls(this@LoginActivity)
            appUtil.addToSharedPrefrences("player_id",PLAYER_ID);
        }catch (e:Exception){

        }

        et_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The email is trimmed before it reaches the view model, while the password below
                // is passed as typed.
                viewModel.onEmailChange(s.toString().trim())

            }
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPasswordChange(s.toString())
            }
        })
        bt_login.setOnClickListener(this)
        tvForgotPassword.setOnClickListener(this)
        tvHelp.setOnClickListener(this)
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.launchMain.observe(this, Observer {
            // The block runs only when ifNotHandled yields a non-null value; finish removes the
            // login screen from the back stack.
            it.ifNotHandled?.let {
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()
            }
        })

        viewModel.emailField.observe(this, Observer {
            // The comparison stops a loop: setText fires onTextChanged, which posts again, and
            // once the text matches nothing is written. Because the posted email is trimmed,
            // leading or trailing spaces get stripped when the value comes back.
            if (et_email.text.toString() != it)  et_email.setText(it)
        })


        viewModel.errorPost.observe(this, Observer {
            // The view model posts the literal "error" for any failed login, so this toast covers
            // network failures as well as wrong credentials.
            if (it.equals("error")) {
                Toast.makeText(this, "Sorry, your login credentials are not matching", Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.emailValidation.observe(this, Observer {
        })

        viewModel.passwordField.observe(this, Observer {
            if (et_password.text.toString() != it)  et_password.setText(it)
        })

        viewModel.passwordValidation.observe(this, Observer {
        })

        viewModel.loggingIn.observe(this, Observer {
            // The spinner follows the request: true when it starts, false on success or error.
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.loggingInData.observe(this, Observer {
            // Saves the arr_time list from the login response as JSON under key STORE in the STORE
            // preferences file.
            setList("STORE",it.other_data.arr_time)
        })

    }

    /**
     * Serialises the list with Gson and writes the string through set, so a reader must parse the
     * same JSON shape back.
     */
    fun <T> setList(key: String?, list: List<T?>?) {
        val gson = Gson()
        val json = gson.toJson(list)
        set(key, json)
    }

    /**
     * Declared operator so it can also be called as this[key] = value; commit writes synchronously
     * on the calling thread and its success result is dropped.
     */
    operator fun set(key: String?, value: String?) {
        val preferences: SharedPreferences = getSharedPreferences("STORE", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    override fun onClick(v: View?) {

        when (v) {

            bt_login ->  {
                // Checks the raw text, so a field holding only spaces passes here and is left to
                // the view model's validation.
                if (et_email.text.toString()=="") {
                    Toast.makeText(this, "please enter email", Toast.LENGTH_SHORT).show()
                } else if (et_password.text.toString()=="") {
                    Toast.makeText(this, "please enter password", Toast.LENGTH_SHORT).show()
                } else {
                    // player_id and language come from shared preferences, not from this
                    // activity's fields.
                    viewModel.onLogin(appUtils.getValueFromSharedPrefrences("player_id"),appUtils.getValueFromSharedPrefrences("language"),appUtils)
                }
            }
            tvHelp -> showHelpDialog()
            tvForgotPassword -> {
                startActivity(Intent(applicationContext,ForgotPasswordActivity::class.java))
            }
        }

    }
    private fun showHelpDialog() {
        val spannable = SpannableString("If you want help with anything,please contact us +15550100000 or ask@a.example")
        // Colours the characters from index 50 up to, but not including, 78. The range is fixed,
        // so editing the message moves what is coloured, and an end beyond the text length makes
        // setSpan throw.
        spannable.setSpan(
            ForegroundColorSpan(Color.BLUE),
            50,
            78,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so only the ok button closes it.
        builder.setMessage(spannable)
            .setPositiveButton(
                "ok",
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            .setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Shows a non-cancelable, non-dismissable list dialog, so the user must pick a language before
     * continuing.
     */
    fun showDialogForLanguage(language:ArrayList<String>,langCode:ArrayList<String>){
        val dialog = Dialog(this@LoginActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.layout_choose_language)
        val lang_list = dialog.findViewById<ListView>(R.id.lang_list)
        val adapter = LanguageAdapter(this@LoginActivity, language)
        lang_list.adapter =adapter
        // Example: with the tezgo lists, tapping position 1 stores language "ru" and country
        // "Russian", sets AppUitls.lang, applies the locale and restarts.
        lang_list.setOnItemClickListener { parent, view, position, id ->
            dialog.dismiss()
            appUtils.addToSharedPrefrences("language",langCode[position])
            // The display name, not a country code, is stored under country; onCreate only checks
            // it for emptiness.
            appUtils.addToSharedPrefrences("country",language[position])
            AppUitls.lang=langCode[position]
            setLang(langCode[position])
            dialog.dismiss()
            restartActivity()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun restartActivity() {
        val intent = Intent(
            this@LoginActivity,
            LoginActivity::class.java
        )
        // CLEAR_TASK with NEW_TASK drops the current task, this instance included, and starts a
        // new LoginActivity whose views inflate under the new locale; NO_HISTORY keeps that
        // instance off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra("EXIT", true)
        startActivity(intent)
    }


    /**
     * Sets the default Locale and updates this activity's Resources configuration so later string
     * lookups use language; setLocale is used from API 17, the locale field before that.
     */
    private fun setLang(language: String) {
        val res: Resources = this.getResources()
        val conf: Configuration = res.getConfiguration()
        val locale = Locale(language)
        Locale.setDefault(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            conf.setLocale(locale)
        else
            conf.locale = locale

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.createConfigurationContext(conf)
        }
        // This call applies the changed configuration to res; the restart then reinflates the
        // screen with it.
        res.updateConfiguration(conf, res.displayMetrics)
    }

    companion object {
        const val TAG = "LoginActivity"
    }
}
