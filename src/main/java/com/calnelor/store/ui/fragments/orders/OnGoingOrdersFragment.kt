/*
 * Hosts a two-tab pager for orders, with an ongoing tab and a new orders tab whose titles come
 * from string resources. setupView builds the adapter on the child fragment manager, adds the
 * pages, attaches the adapter to the pager and then links the tab layout, so the tabs follow the
 * adapter's page titles. The lifecycle overrides only call super and write a log line.
 * ViewPagerAdapter keeps pages and titles in two parallel lists, so the index of a page always
 * matches the index of its title.
 */
package com.calnelor.store.ui.fragments.orders

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingFragment
import com.google.android.material.tabs.TabLayout

class OnGoingOrdersFragment : BaseFragment<OnGoingOrdersViewModel>() {

    companion object {
        const val TAG = "OnGoingOrdersFragment"

        /**
         * The arguments Bundle is attached even though it is empty.
         */
        fun newInstance() : OnGoingOrdersFragment {
            val args = Bundle()
            val fragment = OnGoingOrdersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("onResumeFragment" ,"onResumeFragment");
    }

    override fun onStart() {
        super.onStart()
        Log.i("onStartFragment" ,"onStartFragment");
    }

    override fun onStop() {
        super.onStop()
        Log.i("onStopFragment" ,"onStopFragment");
    }

    override fun onPause() {
        super.onPause()
        Log.i("onPauseFragment" ,"onPauseFragment");
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("onDestroyFragment" ,"onDestroyFragment");
    }

    /**
     * This layout must contain the pager and tabs ids that setupView looks up.
     */
    override fun provideLayoutId(): Int = R.layout.fragment_on_going_orders

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        // The child fragment manager nests the page fragments inside this fragment.
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The order of these calls sets the tab order: the ongoing tab is at position 0 and the
        // new orders tab is at position 1.
        adapter.addFragment(OnGoingFragment(), resources.getString(R.string.ongoing))
        adapter.addFragment(NewOrdersFragment(), resources.getString(R.string.new_orders))

        view.findViewById<ViewPager>(R.id.pager).adapter = adapter
        // Tabs are created from the adapter's getPageTitle values, one tab per page.
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(view.findViewById<ViewPager>(R.id.pager))
        view.findViewById<TabLayout>(R.id.tabs).isSmoothScrollingEnabled
    }

    /**
     * The !! throws when a null manager is passed.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        /**
         * The position must lie between 0 and getCount() - 1, or the list lookup throws.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]

        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * A skipped fragment leaves both lists untouched, which keeps titles aligned with pages.
         */
        fun addFragment(fragment: Fragment, title: String) {
            if (!fragment.isAdded) { // make sure not to add the same fragment multiple times
                mFragmentList.add(fragment)
                mFragmentTitleList.add(title)
            }
        }

        /**
         * The title is read from the parallel list at the same position as the page.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]

        }
    }

}
