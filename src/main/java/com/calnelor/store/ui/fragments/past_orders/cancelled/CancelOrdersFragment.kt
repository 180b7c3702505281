/*
 * Shows cancelled orders in a paged list, reusing the home layout with its filter button hidden.
 * Scrolling to the last item asks the view model for the next page, which arrives through posts
 * and is appended. Pulling to refresh waits three seconds, resets to page 1 and requests a fresh
 * load, which arrives through refreshPosts, replaces the list and scrolls to the top. The loading
 * LiveData both drives the progress bar and gates further page requests.
 */
package com.calnelor.store.ui.fragments.past_orders.cancelled

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*

class CancelOrdersFragment : BaseFragment<CancelOrdersViewModel>() {

    companion object {
        const val TAG = "CancelOrdersFragment"

        fun newInstance(): CancelOrdersFragment {
            val args = Bundle()
            val fragment = CancelOrdersFragment()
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

    override fun injectDependencies(fragmentComponent: FragmentComponent) =
        fragmentComponent.inject(this)

    @Inject
    lateinit var postsAdapter: RejectedPostsAdapter

    override fun setupObservers() {
        super.setupObservers()

        viewModel.loading.observe(this) {
            // The view model sets loading to true when a page request enters its chain and back to
            // false once the result or error is handled.
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.posts.observe(this) {
            it.data?.let { posts -> postsAdapter.appendData(posts) }
        }

        viewModel.refreshPosts.observe(this) {
            it.data?.let { posts ->
                postsAdapter.updateList(posts)
                // Jumps back to the first row once the refreshed page has replaced the list.
                rvPosts.scrollToPosition(0)
            }
        }
    }

    override fun setupView(view: View) {
        btnFilter.visibility = View.INVISIBLE
        swipeRefreshLayout.setOnRefreshListener {
            handler.postDelayed(
                {
                    swipeRefreshLayout.isRefreshing = false
                    // Resetting the counter makes later scroll loads count on from the fresh page
                    // 1, so the next bottom scroll asks for page 2.
                    pageNumber = 1
                    viewModel.onNewPost(pageNumber)
                }, 3000
            )
        }

        rvPosts.run {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Request the next page once the last item is visible
                    layoutManager?.also {
                        // When itemCount is 0 this never fires; a scroll event at the bottom adds
                        // one page when no page is loading.
                        if (it is LinearLayoutManager && it.itemCount > 0 && it.itemCount == it.findLastVisibleItemPosition() + 1 && viewModel.loading.value == false) {
                            // With 10 items and the last visible one at position 9, 9 + 1 equals
                            // 10, so the counter goes from 1 to 2 and page 2 is requested.
                            pageNumber += 1
                            viewModel.onLoadMore(pageNumber)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        // Dropping all pending callbacks stops a queued refresh from running against views that no
        // longer exist.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun provideLayoutId(): Int = R.layout.fragment_home
}
