/*
 * Collects an email address, asks the view model to request a one-time password for it, and reacts
 * to the outcome through three LiveData streams. A tap on the verify button sends the trimmed
 * email to callForForgotPassword. The loading stream toggles the progress bar. A success response
 * shows its message and opens OtpVerificationActivity with the OTP and email as extras, while an
 * error response only shows its message. setupView also stores this instance in the companion
 * field.
 */
package com.calnelor.store.ui.activity.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.Toast

import androidx.lifecycle.Observer

import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.forgotpassword.otpVerification.OtpVerificationActivity
import com.calnelor.store.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_forgot_password2.*

class ForgotPasswordActivity :  BaseActivity<ForgotPasswordViewModel>() {
    private var spinnerType: Spinner? = null
    override fun provideLayoutId(): Int = R.layout.activity_forgot_password2
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this@ForgotPasswordActivity)
    }

    lateinit var name: String
    override fun setupView(savedInstanceState: Bundle?) {
        // Overwritten on every setupView, so the field holds the most recently set up instance.
        forgotActivityNew = this

        bt_OtpVerfiy.setOnClickListener {
            if (et_email.text.toString() == "") {
                Toast.makeText(
                    this,
                    "Please enter email",
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                viewModel.callForForgotPassword(et_email.text.toString().trim())
            }
        }
    }


    override fun setupObservers() {
        super.setupObservers()

        viewModel.loading.observe(this, Observer {
            pb_loading_forgot.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.getOtpVerifyResponse.observe(this, Observer {
            Toast.makeText(
                this,
                it.message,
                Toast.LENGTH_SHORT
            ).show()
            // The next screen receives the extras under the keys "OTP" and "EMAIL"; concatenating
            // with "" turns the OTP into a String whatever its type.
            startActivity(
                Intent(applicationContext, OtpVerificationActivity::class.java)
                    .putExtra("OTP", "" + it.data.otp)
                    .putExtra("EMAIL", et_email.text.toString()))
        })
        viewModel.getOtpResponseError.observe(this, Observer {
            Toast.makeText(
                this,
                it.message,
                Toast.LENGTH_SHORT
            ).show()
        })
    }
    companion object {
        /**
         * Being lateinit, reading it before any setupView has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var forgotActivityNew: Activity

    }

}
