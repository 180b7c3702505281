/*
 * Shows completed orders in a paged, swipe-to-refresh list on the fragment_home layout, with its
 * filter button hidden. After injection, observers link CompletedOrdersViewModel's LiveData to the
 * view: loading toggles the progress bar, posts appends a page, refreshPosts replaces the list and
 * a non-null logout opens LoginActivity. The fragment keeps its own pageNumber, which scrolling to
 * the end raises and passes to onLoadMore, and which a swipe resets to 1 before calling onNewPost.
 */
package com.calnelor.store.ui.fragments.past_orders.completed

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

class CompletedOrdersFragment : BaseFragment<CompletedOrdersViewModel>() {

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var postsAdapter: RejectedPostsAdapter

    override fun provideLayoutId(): Int = R.layout.fragment_home

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()
        // view!! throws if the fragment has no view, so this observer and the refresh observer
        // depend on the view existing whenever LiveData delivers.
        viewModel.loading.observe(this, { loading ->
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = if (loading) View.VISIBLE else View.GONE

        })
        viewModel.posts.observe(this, Observer {
            // A resource with null data is skipped; otherwise the page is appended after the rows
            // already shown.
            it.data?.let { posts -> postsAdapter.appendData(posts) }

        })

        viewModel.refreshPosts.observe(this, Observer {
            it.data?.let { item ->
                postsAdapter.updateList(item)
                // The new list replaces what was shown and the list returns to its first row, so
                // the refreshed page 1 is in view.
                view!!.findViewById<RecyclerView>(R.id.rvPosts).scrollToPosition(0)
            }
        })

        viewModel.logout.observe(this, { logout ->

            if (logout != null) {
                // Any non-null value logs out, whatever it holds; null is ignored.
                logOut(requireContext(), LoginActivity::class.java)
            }
        })




    }

    override fun setupView(view: View) {
        view?.findViewById<FloatingActionButton>(R.id.btnFilter)?.visibility=View.INVISIBLE

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setOnRefreshListener {
                    // The spinner stays for 3000 ms, and only then is it cleared, the counter
                    // reset and page 1 requested, so the request starts after the delay rather
                    // than at the swipe.
                    Handler().postDelayed({
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                        pageNumber = 1
                        viewModel.onNewPost(pageNumber)
                    }, 3000)
                }

        view.findViewById<RecyclerView>(R.id.rvPosts).run {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    layoutManager?.apply {
                        if (this is LinearLayoutManager) {
                            // Paging starts when the last item is fully in view and no page is
                            // loading, so the counter moves on only for a page that is requested.
                            if (itemCount > 0 && itemCount == findLastVisibleItemPosition() + 1 && viewModel.loading.value == false) {
                                // Example: with 20 rows, the last visible at position 19 and no
                                // page loading, the counter goes from 1 to 2 and onLoadMore(2) is
                                // called.
                                pageNumber += 1
                                viewModel.onLoadMore(pageNumber)
                            }

                        }
                    }

                }
            })
        }

    }

    /** This instance's page counter, starting with the page 1 that its view model loads first. */
    var pageNumber = 1

    companion object {
        const val TAG = "CompletedOrdersFragment"

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): CompletedOrdersFragment {
            val args = Bundle()

            val fragment = CompletedOrdersFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
