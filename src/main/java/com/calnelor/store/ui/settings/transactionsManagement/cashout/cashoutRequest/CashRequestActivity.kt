/*
 * Screen for entering a cash-out amount and sending it as a request. The submit button reads the
 * amount field and passes any non-empty text to the view model's callCashRequest. setupObservers
 * then ties the view model's loading flag to the progress bar. When a response arrives, it shows
 * the response message and closes the screen.
 */
package com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity

class CashRequestActivity : BaseActivity<CashRequestViewModel>() {
    lateinit var name: String
    private var spinnerType: Spinner? = null

    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    override fun provideLayoutId(): Int = R.layout.activity_cash_request

    override fun setupView(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById(R.id.my_toolbar))
        findViewById<Toolbar>(R.id.my_toolbar).setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        findViewById<Toolbar>(R.id.my_toolbar).setNavigationOnClickListener { onBackPressed() }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // Only a fully empty field is rejected, so spaces or non-numeric text still reach the
            // view model as typed.
            if (findViewById<EditText>(R.id.et_item_name).text.toString() == "") {
                Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.callCashRequest(findViewById<EditText>(R.id.et_item_name).text.toString())
            }
        }

    }

    override fun setupObservers() {
        // Calling the base first keeps whatever observers BaseActivity registers alongside the two
        // below.
        super.setupObservers()

        viewModel.loading.observe(this) { show ->
            findViewById<ProgressBar>(R.id.pb_loading).visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewModel.cashOutRequestResponse.observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            // The screen closes on any emitted response, whatever its message says. Network errors
            // never emit here, so the screen stays open on failure.
            finish()
        }


    }
}
