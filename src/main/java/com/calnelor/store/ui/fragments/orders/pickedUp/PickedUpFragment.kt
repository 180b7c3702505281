/*
 * Shows picked-up orders in a paged RecyclerView driven by PickedUpTabViewModel. loading toggles
 * the progress bar, posts appends one fetched page, and postsNew and refreshPosts replace the
 * whole list and scroll to the top. Scrolling to the last row asks the view model for the next
 * page. Each onResume resets the page counter to 1 and reloads the first page.
 */
package com.calnelor.store.ui.fragments.orders.pickedUp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.orders.pickedUp.posts.PickedUpPostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel
import kotlinx.android.synthetic.main.fragment_home.*
import javax.inject.Inject

class PickedUpFragment : BaseFragment<PickedUpTabViewModel>() {
    companion object {
        /** Универсальный тэг фрагмента */
        const val TAG = "PickedUpFragment"

        /** Создание фрагмента */
        fun newInstance(): PickedUpFragment {
            // The fragment takes no arguments, but an empty Bundle is still set so arguments is
            // non-null.
            val args = Bundle()
            val fragment = PickedUpFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** Зависимости */
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel
    @Inject
    lateinit var postsAdapter: PickedUpPostsAdapter

    /** The last page asked for, kept by each instance; a refresh starts it again from 1. */
    var pageNumber = 1

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.loading.observe(this, {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        // posts carries only the newly fetched page, so it is appended to the rows already shown.
        viewModel.posts.observe(this, Observer {
            it.data?.let { list -> postsAdapter.appendData(list) }
        })
        // postsNew and refreshPosts both replace the whole list and jump back to the top, so old
        // pages are dropped.
        viewModel.postsNew.observe(this, Observer {
            it.data?.let { postList ->
                postsAdapter.updateList(postList)
                rvPosts.scrollToPosition(0)
            }
        })
        viewModel.refreshPosts.observe(this, Observer {
            it.data?.let { postList ->
                postsAdapter.updateList(postList)
                rvPosts.scrollToPosition(0)
            }
        })
    }

    override fun setupView(view: View) {
        rvPosts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter

            // Подгрузка следующей страницы, когда виден последний элемент списка
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // this@apply reaches the RecyclerView, because inside the listener object this
                    // refers to the listener.
                    val layoutManager = this@apply.layoutManager ?: return
                    if (layoutManager is LinearLayoutManager) {
                        // visibleItemCount and totalItemCount both read itemCount, so the first
                        // check below only tests that the list is non-empty.
                        val visibleItemCount = layoutManager.itemCount
                        val totalItemCount = layoutManager.itemCount
                        // Adding 1 turns the zero-based position into a count: with 20 items and
                        // position 19 visible, lastItem is 20 and equals totalItemCount.
                        val lastItem =
                            (layoutManager.findLastVisibleItemPosition()) + 1
                        // The loading == false check stops repeated scroll events from asking
                        // again while a page is in flight. While loading is still null, no page is
                        // requested.
                        if (visibleItemCount > 0 && totalItemCount == lastItem && viewModel.loading.value == false) {
                            pageNumber++
                            viewModel.onLoadMore(pageNumber)
                        }
                    }
                }
            })
        }
    }

    /**
     * The counter is reset before reloading so that the next scroll asks for page 2 again.
     */
    override fun onResume() {
        super.onResume()
        pageNumber = 1
        viewModel.onNewPost()
    }

    override fun provideLayoutId(): Int = R.layout.fragment_home

}
