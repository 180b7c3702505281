/*
 * Shows the earnings list on the shared transactions layout. setupView wires the toolbar, reveals
 * the date row and asks the view model for all earnings, and the filter button asks again for the
 * typed range. Both answers land in the same LiveData, so the observer rebuilds the list from
 * whichever arrives last.
 */
package com.calnelor.store.ui.settings.transactionsManagement.earnings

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
 * The store's earnings, one row per order: order number, amount and date; the
 * filter shows those between two dates.
 */
class EarningsActivity : BaseActivity<EarningsViewModel>() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_transactions

    override fun setupView(savedInstanceState: Bundle?) {
        my_toolbar.title = "Earnings"
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }
        rvTransactions.layoutManager = linearLayoutManager
        llDates.visibility = View.VISIBLE
        btnFilter.setOnClickListener {
            viewModel.getEarningsAccToDate(et_start_date.text.toString(), et_end_date.text.toString())
        }
        viewModel.getEarnings()
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            // GONE rather than INVISIBLE, so the spinner gives up its space when loading ends.
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.getEarnings.observe(this) {
            // Each answer replaces the adapter instead of updating it; an order number 5031
            // becomes the first column "# 5031".
            rvTransactions.adapter = TransactionsAdapter(it.data.map { row ->
                Triple("# " + row.order_number, row.amount, row.created_at)
            })
        }
    }
}
