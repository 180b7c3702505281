/*
 * Runs a two-step password reset screen. First, the code the user types is checked against the OTP
 * passed in the launching intent. On a match, the same layout switches to new-password fields. The
 * new password, email and typed code then go to the view model, whose LiveData drive a progress
 * bar and toasts.
 */
package com.calnelor.store.ui.activity.forgotpassword.otpVerification

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.calnelor.store.R
import com.calnelor.store.data.model.otpVerify.ModelUpdatePassword
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordActivity
import com.calnelor.store.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_otp_verification.*

class OtpVerificationActivity : BaseActivity<OtpVerificatonViewModel>() {
    // Filled in setupView from the intent extras, before any click can read them.
    lateinit var strOtp: String
    lateinit var strEmail: String
    override fun provideLayoutId(): Int = R.layout.activity_otp_verification
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }


    override fun setupView(savedInstanceState: Bundle?) {
        strOtp = intent?.getStringExtra("OTP").toString()
        strEmail = intent?.getStringExtra("EMAIL").toString()

        // The label with id tv_phone displays the email extra.
        findViewById<TextView>(R.id.tv_phone).text = strEmail

        // The same button first confirms the OTP, then submits the new password
        btn_confirm.setOnClickListener {
            // The button label marks the step: "Confirm" means the code step, and any other label
            // means the password step.
            if (btn_confirm.text.toString() == "Confirm") {

                if (edt_reg_otp.text.toString() == "") {
                    Toast.makeText(this,"Please enter otp",Toast.LENGTH_SHORT).show()
                } else if (edt_reg_otp.text.toString() != strOtp) {
                    Toast.makeText(this,"Otp not match",Toast.LENGTH_SHORT).show()
                } else {
                    // Relabelling the button sends later clicks to the password branch. The code
                    // field is only hidden, so its text still reaches the update call.
                    tvOtpHeading.text = "Change Password"
                    btn_confirm.text = "Submit"
                    llOtpText.visibility = View.GONE
                    edt_reg_otp.visibility = View.GONE
                    ll_password_layout.visibility = View.VISIBLE

                }
            } else {
                if (et_password.text.toString() == "") {
                    Toast.makeText(this,"Please enter new password",Toast.LENGTH_SHORT).show()
                } else if (et_password.text.toString() == et_confirm_password.text.toString()) {
                    viewModel.callForUpdatePassword(
                        et_password.text.toString(),"EMAIL", strEmail, edt_reg_otp.text.toString()
                    )
                } else {
                    Toast.makeText(this,"Password doesn't match",Toast.LENGTH_SHORT).show()
                }
            }


        }


    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            val progressBarOtp = findViewById<ProgressBar>(R.id.progressBarOtp)
            progressBarOtp.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.getUpdatePasswordResponse.observe(
            this
        ) { response: ModelUpdatePassword? ->
            Toast.makeText(this,response?.message,Toast.LENGTH_SHORT).show()
            // Finishes the forgot-password screen through its static reference, then this one, so
            // the whole reset flow closes.
            ForgotPasswordActivity.forgotActivityNew.finish()
            finish()
        }
        // Replies whose result is not "1" arrive here, and the screen stays open for another try.
        viewModel.getUpdatePasswordError.observe(
            this
        ) { response: ModelUpdatePassword? ->
            Toast.makeText(this,response?.message,Toast.LENGTH_SHORT).show()
        }

    }

}
