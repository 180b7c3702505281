/*
 * Shows the order statistics screen: it injects its view model, wires the toolbar's back arrow to
 * onBackPressed and renders what the view model publishes. The progress bar follows the loading
 * flag. Each statistics response shows its message as a toast and fills five text views from the
 * business summary.
 */
package com.calnelor.store.ui.activity.orderStastics

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_order_stastics.*

class OrderStasticstActivity : BaseActivity<OrderStasticsViewModel>() {
    lateinit var name: String


    override fun provideLayoutId(): Int {
        return R.layout.activity_order_stastics
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The toolbar is made the action bar before its navigation icon and click listener are
        // set.
        setSupportActionBar(my_toolbar)
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setupObservers() {
        super.setupObservers()
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        viewModel.loading.observe(this, Observer {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.getOrderStatisticsResponse.observe(this, Observer {
            Toast.makeText(this, it.getMessage(), Toast.LENGTH_SHORT).show()
            // All five values come from the same business summary object and are shown through
            // toString, with no number formatting applied.
            tv_products.setText(it.getData().getResponse_data().getBusiness_summary().getProducts().toString())
            tv_orders.setText(it.getData().getResponse_data().getBusiness_summary().getOrders().toString())
            tv_order_amount.setText(it.getData().getResponse_data().getBusiness_summary().getOrder_amount().toString())
            tv_merchant_earnings.setText(it.getData().getResponse_data().getBusiness_summary().getMerchant_earning().toString())
            tv_store_earnings.setText(it.getData().getResponse_data().getBusiness_summary().getStore_earning().toString())
        })
    }
}
