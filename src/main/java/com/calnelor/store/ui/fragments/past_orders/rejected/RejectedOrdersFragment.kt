/*
 * Shows rejected past orders in a scrolling list with pull-to-refresh and load-on-scroll paging.
 * The fragment keeps its own page counter and passes it to RejectedOrdersViewModel. Scrolling to
 * the end sends the next page to onLoadMore, and those results arrive through posts and are
 * appended. A refresh resets to page 1 through onNewPost, and its results replace the list through
 * refreshPosts. The loading flag drives the progress bar and also blocks new scroll loads while a
 * page is in flight.
 */
package com.calnelor.store.ui.fragments.past_orders.rejected

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel

import kotlinx.android.synthetic.main.fragment_home.*

import javax.inject.Inject

class RejectedOrdersFragment : BaseFragment<RejectedOrdersViewModel>() {

    companion object {
        const val TAG = "RejectedOrdersFragment"
        /**
         * Creates the fragment with an empty argument bundle; no arguments are read.
         */
        fun newInstance(): RejectedOrdersFragment {
            val args = Bundle()
            val fragment = RejectedOrdersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** This instance's page counter, starting with the page 1 that its view model loads first. */
    var pageNumber = 1

    /** Runs the delayed refresh; released with the view. */
    private val handler = Handler()

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    @Inject
    lateinit var postsAdapter: RejectedPostsAdapter

    override fun provideLayoutId(): Int = R.layout.fragment_home

    override fun injectDependencies(fragmentComponent: FragmentComponent) =
        fragmentComponent.inject(this)

    override fun setupView(view: View) {
        // Hidden with INVISIBLE rather than GONE, so the button still takes its space in the
        // layout.
        btnFilter.visibility = View.INVISIBLE
        swipeRefreshLayout.setOnRefreshListener {
            // After a fixed 3000 ms the spinner is stopped and paging restarts from page 1, so the
            // next scroll load asks for page 2.
            handler.postDelayed(Runnable {
                swipeRefreshLayout.isRefreshing = false
                pageNumber = 1
                getViewModel().onNewPost(pageNumber)
            }, 3000)
        }
        rvPosts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Request the next page once the last item is visible
                    val manager = layoutManager
                    // Example: with 10 items and item 9 the last visible, 9 + 1 == 10, so page 2
                    // is requested; a null or true loading value blocks the request, as does an
                    // empty list.
                    if (manager is LinearLayoutManager &&
                        manager.itemCount > 0 &&
                        manager.itemCount == manager.findLastVisibleItemPosition() + 1 &&
                        getViewModel().loading.value == false
                    ) {
                        pageNumber = pageNumber + 1
                        getViewModel().onLoadMore(pageNumber)
                    }
                }
            })
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        getViewModel().loading.observe(this, Observer {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        getViewModel().posts.observe(this, Observer { list ->
            list.data?.let {
                postsAdapter.appendData(it)
            }

        })

        getViewModel().refreshPosts.observe(this, Observer { list ->
            list.data?.let {
                // Replaces the adapter's items with the refreshed first page and jumps back to the
                // top.
                postsAdapter.updateList(it)
                rvPosts.scrollToPosition(0)
            }

        })

    }

    override fun onDestroyView() {
        // Drops a pending refresh so its runnable never runs after the view and its widgets are
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
