/*
 * Shows past orders as three swipeable tabs: completed, cancelled and rejected, each backed by its
 * own list fragment. setupView fills a ViewPagerAdapter with the three pages in tab order, gives
 * it to the pager and then binds the tab strip to that pager, so the tab titles come from
 * getPageTitle. The view model is supplied through the fragment component.
 */
package com.calnelor.store.ui.fragments.past_orders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.past_orders.cancelled.CancelOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.completed.CompletedOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersFragment
import kotlinx.android.synthetic.main.fragment_past_orders.*

class PastOrdersFragment : BaseFragment<PastOrdersViewModel>() {

    companion object {
        const val TAG = "PastOrdersFragment"

        fun newInstance(): PastOrdersFragment {
            val args = Bundle()
            val fragment = PastOrdersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Keeps pages and titles in two parallel lists whose indices stay aligned because addFragment
    // appends to both together; the manager must be non-null, since the !! throws otherwise.
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment = mFragmentList[position]

        override fun getCount(): Int = mFragmentList.size

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }


        override fun getPageTitle(position: Int): CharSequence? = mFragmentTitleList[position]
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) =
        fragmentComponent.inject(this)


    override fun setupObservers() {
        super.setupObservers()
    }

    override fun setupView(view: View) {
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(CompletedOrdersFragment(), resources.getString(R.string.completed))
        adapter.addFragment(CancelOrdersFragment(), resources.getString(R.string.cancelled))
        adapter.addFragment(RejectedOrdersFragment(), resources.getString(R.string.rejected))
        pagerPast.adapter = adapter
        // This runs after the adapter is set, so the tabs are built from its three titles.
        tabsPast.setupWithViewPager(pagerPast)
        tabsPast.isSmoothScrollingEnabled
    }

    override fun provideLayoutId(): Int = R.layout.fragment_past_orders
}
