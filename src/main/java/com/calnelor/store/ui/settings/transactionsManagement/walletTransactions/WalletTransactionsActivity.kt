/*
 * Shows the wallet transactions on the shared transactions layout. setupView reveals the date row,
 * loads every transaction and lets the filter button reload by the typed start and end dates.
 * Filtered and unfiltered answers share one LiveData, so the list shows the last one to arrive.
 */
package com.calnelor.store.ui.settings.transactionsManagement.walletTransactions

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.settings.transactionsManagement.TransactionsAdapter

import kotlinx.android.synthetic.main.activity_transactions.*

import javax.inject.Inject

/**
 * The store's wallet transactions, one row each: description, amount and date; the
 * filter shows those between two dates.
 */
class WalletTransactionsActivity : BaseActivity<WalletTransactionsViewModel>() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_transactions

    override fun setupView(savedInstanceState: Bundle?) {
        my_toolbar.title = "Wallet transactions"
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }
        rvTransactions.layoutManager = linearLayoutManager
        llDates.visibility = View.VISIBLE
        btnFilter.setOnClickListener {
            viewModel.getWalletTransactionsAccToDate(et_start_date.text.toString(), et_end_date.text.toString())
        }
        viewModel.getWalletTransactions()
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            // The spinner follows loading: shown while a request runs and removed from the layout
            // afterwards.
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.getWalletTransactions.observe(this) {
            // Each answer builds a new adapter; the description, not an order number, fills the
            // first column, unlike on the earnings screen.
            rvTransactions.adapter = TransactionsAdapter(it.data.map { row ->
                Triple(row.description, row.amount, row.created_at)
            })
        }
    }
}
