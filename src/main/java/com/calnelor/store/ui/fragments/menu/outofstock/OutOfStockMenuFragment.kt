/*
 * Shows a paged list of out-of-stock products and drives paging and refresh through its view
 * model. When the last row becomes visible, the scroll listener asks for the page held in
 * pageNumber. Each posts result is appended to the adapter and advances pageNumber, so the next
 * scroll asks for the following page. A swipe refresh waits three seconds, resets pageNumber to 1
 * and asks for page 1 again; that result replaces the adapter's list and scrolls to the top.
 */
package com.calnelor.store.ui.fragments.menu.outofstock

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.menu.outofstock.posts.OutOfStockPostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*

import javax.inject.Inject

class OutOfStockMenuFragment : BaseFragment<OutOfStockMenuViewModel>() {

    @Inject
    lateinit var postsAdapter: OutOfStockPostsAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    /**
     * Next page to request: it starts at 1 and rises by one on each delivered page, so after pages
     * 1 and 2 arrive it is 3.
     */
    var pageNumber = 1

    /** Runs the delayed refresh; released with the view. */
    private val handler = Handler()

    override fun provideLayoutId(): Int = R.layout.fragment_home

    override fun injectDependencies(fragmentComponent: FragmentComponent){
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        view.swipeRefreshLayout.setOnRefreshListener {
            // The refresh is only posted, so the spinner stops and the page reset and request
            // happen after the 3000 ms delay, not when the user swipes.
            handler.postDelayed({
                swipeRefreshLayout.isRefreshing = false
                pageNumber = 1
                viewModel.onNewPost()
            }, 3000)
        }
        view.rvPosts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter
        }
        view.rvPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging works only with a LinearLayoutManager; with any other layout manager this
                // listener does nothing.
                recyclerView.layoutManager?.let {
                    when (it) {
                        is LinearLayoutManager -> {
                            // Request the next page once the last item is visible
                            if (it.itemCount > 0 && it.itemCount == it.findLastVisibleItemPosition() + 1)
                                viewModel.loadMorePosts(pageNumber)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.loading.observe(this, Observer {
            view!!.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.posts.observe(this, Observer {
            // pageNumber advances even when the result carries no data, since the increment comes
            // before the null check.
            pageNumber += 1
            it.data?.let { posts -> postsAdapter.appendData(posts) }
        })

        mainSharedViewModel.newPost.observe(this, Observer {

        })
        viewModel.refreshPosts.observe(this, Observer {
            // The refreshed page is page 1, so the next scroll asks for page 2.
            pageNumber += 1
            it.data?.let { posts ->
                postsAdapter.updateList(posts)
                view!!.rvPosts.scrollToPosition(0)
            }
        })
    }

    override fun onDestroyView() {
        // Dropping pending callbacks keeps a refresh that is still waiting from touching
        // swipeRefreshLayout or the view model after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "NewOrdersFragment"

        fun newInstance(): OutOfStockMenuFragment {
            val args = Bundle()
            val fragment = OutOfStockMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
