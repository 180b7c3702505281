/*
 * Shows a paged list of posts with a progress bar and pull-to-refresh. Scrolling to the last item
 * asks the view model for pageNumber, and each posts result appends to the adapter and advances
 * the page. A swipe waits 3 seconds, resets pageNumber to 1 and calls onNewPost, whose
 * refreshPosts result goes to updateList and scrolls back to the top. pageNumber is shared by
 * listeners and observers and advances only when a result arrives, not when a page is requested.
 */
package com.calnelor.store.ui.fragments.menu.allItems

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel
import kotlinx.android.synthetic.main.fragment_home.*
import javax.inject.Inject

class AllItemsMenuFragment : BaseFragment<AllItemsMenuViewModel>() {

    companion object {
        const val TAG = "NewOrdersFragment"


        fun newInstance(): AllItemsMenuFragment {
            val args = Bundle()
            val fragment = AllItemsMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_home

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    @Inject
    lateinit var postsAdapter: AllItemsPostsAdapter

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()

        // The loading flag shows the progress bar while true and removes it from layout while
        // false.
        viewModel.loading.observe(this, Observer {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.posts.observe(this@AllItemsMenuFragment, Observer {
            // The page advances even when the result carries no data.
            pageNumber = pageNumber + 1
            it.data?.let { posts -> postsAdapter.appendData(posts) }
        })

        mainSharedViewModel.newPost.observe(this@AllItemsMenuFragment, Observer {
        })


        viewModel.refreshPosts.observe(this@AllItemsMenuFragment, Observer {
            // The refreshed page is page 1, so the next scroll asks for page 2.
            pageNumber = pageNumber + 1
            it.data?.let { posts ->
                postsAdapter.updateList(posts)
                rvPosts.scrollToPosition(0)
            }
        })
    }

    /**
     * The next page to request. For example, after a refresh it is reset to 1, the refreshPosts
     * result raises it to 2, and the next scroll to the end asks for page 2.
     */
    var pageNumber = 1

    /** Runs the delayed refresh; released with the view. */
    private val handler = Handler()
    override fun setupView(view: View) {

        swipeRefreshLayout.setOnRefreshListener {
            handler.postDelayed(
                {
                    // The spinner stops before the reload is requested, not when its data arrives.
                    swipeRefreshLayout.isRefreshing = false
                    // Reset before onNewPost, which loads page 1 again.
                    pageNumber = 1
                    viewModel.onNewPost(pageNumber)
                },
                3000
            ) // 3000 is the delayed time in milliseconds.
        }

        rvPosts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter


            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Load the next page once the last item becomes visible
                    when (val manager = this@apply.layoutManager) {
                        is LinearLayoutManager -> {
                            val itemCount = manager.itemCount
                            // For example, with 10 items the last visible index is 9, and 9 + 1 ==
                            // 10 triggers a load. The itemCount check stops an empty list from
                            // matching an index of -1.
                            if (itemCount > 0 && itemCount == manager.findLastVisibleItemPosition() + 1) {
                                // The current pageNumber is sent as it stands; the observers move
                                // it on once the page returns.
                                viewModel.loadMorePosts(pageNumber)
                            }
                        }
                    }
                }
            })
        }

    }

    override fun onDestroyView() {
        // Dropping a pending refresh stops its runnable from touching swipeRefreshLayout after the
        // view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
