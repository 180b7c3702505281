/*
 * Activity listing the store's cash-outs. setupView sets up the toolbar, gives the list the
 * injected layout manager and shows the cash-request button, which opens CashRequestActivity.
 * onResume asks the view model for the cash-outs each time the screen comes to the front. The
 * observer then replaces the list's adapter with a new TransactionsAdapter built from the response
 * rows.
 */
package com.calnelor.store.ui.settings.transactionsManagement.cashout

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.settings.transactionsManagement.TransactionsAdapter
import com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest.CashRequestActivity

import kotlinx.android.synthetic.main.activity_transactions.*

import javax.inject.Inject

/**
 * The store's cash-outs, one row each: status, amount and date; the button asks for a new one.
 */
class CashOutTransactionActivity : BaseActivity<CashOutTransactionViewModel>() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_transactions

    override fun setupView(savedInstanceState: Bundle?) {
        my_toolbar.title = "Cash-outs"
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }
        // Without a layout manager the RecyclerView lays out nothing, so it is set here, before
        // the first adapter arrives.
        rvTransactions.layoutManager = linearLayoutManager
        btnCashRequest.visibility = View.VISIBLE
        btnCashRequest.setOnClickListener {
            startActivity(Intent(this, CashRequestActivity::class.java))
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Each response builds a new adapter, so a reload from onResume replaces the whole list.
        // Each row's status, amount and created_at become the title, amount and date views.
        viewModel.getCashOutTransactions.observe(this) {
            rvTransactions.adapter = TransactionsAdapter(it.data.map { row ->
                Triple(row.status, row.amount, row.created_at)
            })
        }
    }

    /**
     * Loads on every return too, so a cash-out just requested shows up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getCashOutTransactions()
    }
}
