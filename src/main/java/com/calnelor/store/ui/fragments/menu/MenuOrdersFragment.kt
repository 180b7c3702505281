/*
 * Hosts two tabbed pages, all items and out of stock, in a view pager, plus a floating button that
 * opens the add-item screen. A button click goes to the view model, which posts a one-shot event,
 * and the fragment's observer then starts AddNewItemActivity. The pager adapter keeps page
 * fragments and their titles in two lists that addFragment fills in matching order.
 */
package com.calnelor.store.ui.fragments.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.activity.addNewItem.AddNewItemActivity
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.menu.allItems.AllItemsMenuFragment
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuFragment
import kotlinx.android.synthetic.main.fragment_menu_orders.*

class MenuOrdersFragment : BaseFragment<MenuOrdersViewModel>() {

    companion object {
        const val TAG = "MenuOrdersFragment"


        /**
         * The arguments bundle is empty, so the fragment carries no launch parameters.
         */
        fun newInstance(): MenuOrdersFragment {
            val args = Bundle()
            val fragment = MenuOrdersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_menu_orders


    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    // The non-null assertion throws if a null manager is passed. Position n in either list belongs
    // to the same page.
    class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!) {
        private val mFragmentList = java.util.ArrayList<Fragment>()
        private val mFragmentTitleList = java.util.ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * The fragment and its title must be added together to keep both lists the same length,
         * since getPageTitle indexes the titles list by page position.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each posted event starts one AddNewItemActivity, once: an observer of a recreated
        // fragment gets it again, already handled.
        viewModel.openAddItemActivity.observe(this) {
            it.ifNotHandled?.let {
            startActivity(
                Intent(
                    context,
                    AddNewItemActivity::class.java
                )
            )
            }
        }
    }

    override fun setupView(view: View) {

        // The child manager nests the page fragments under this fragment's lifecycle.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        // Adding order sets tab order: all items is tab 0 and out of stock is tab 1.
        viewPagerAdapter.addFragment(AllItemsMenuFragment(), resources.getString(R.string.all_items))
        viewPagerAdapter.addFragment(OutOfStockMenuFragment(), resources.getString(R.string.out_of_stock))

        pager.setAdapter(viewPagerAdapter)
        // The tabs take their labels from getPageTitle and stay in sync with pager swipes.
        tabs.setupWithViewPager(pager)

        // The click only posts to the view model; starting the activity is left to the observer.
        btnFloating.setOnClickListener {
            viewModel.onOpenAddItemActivity()

        }

    }
}
