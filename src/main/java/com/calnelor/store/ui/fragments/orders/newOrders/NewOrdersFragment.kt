/*
 * Shows a paged list of new orders for the filter "TODAY" or "UPCOMING", which NewOrdersViewModel
 * loads and NewOrdersAdapter draws in rvPosts. A page-1 reload replaces the list through
 * refreshPosts. Such reloads come from resume, swipe, a filter choice, the shared newPost signal
 * or an accept or cancel event. Later pages are asked for by the scroll listener, come back
 * through posts and are appended while pageNumber advances. An ORDER_PLACED event fetches one
 * order, which fetchLatestPost puts at the top. Events are received only between onStart and
 * onStop, and a logout signal clears the user and opens LoginActivity.
 */
package com.calnelor.store.ui.fragments.orders.newOrders

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.onesignal.EventBusModel
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.orders.newOrders.posts.NewOrdersAdapter
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewOrdersFragment : BaseFragment<NewOrdersViewModel>() {

    companion object {
        const val TAG = "NewOrdersFragment"
        /**
         * Holds the instance most recently made by newInstance.
         */
        lateinit var fragment: NewOrdersFragment
        /**
         * Shared by every instance: set to 1 when a page-1 reload starts from resume or swipe, and
         * back to 0 when a later page is appended.
         */
        var reloadPending = 0
        fun newInstance(): NewOrdersFragment {
            val args = Bundle()
            fragment = NewOrdersFragment()
            fragment.setArguments(args)
            return fragment
        }

    }

    @Inject
    lateinit var postsAdapter: NewOrdersAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    /**
     * Last page shown; each reload resets it to 1. Example: with page 1 shown, scrolling asks for
     * page 2, and when posts arrives with viewModel.pageNumber 2 > 1 the rows are appended and
     * this becomes 2.
     */
    var pageNumber = 1
    /**
     * Sent with every reload and page request; only the filter dialog changes it.
     */
    var filterName = "TODAY"
    /**
     * Runs the delayed swipe reload; its pending callbacks are dropped in onDestroyView.
     */
    private val handler = Handler()
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.fragment_home

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this, Observer {
            progressBar.visibility  = if (it) View.VISIBLE else View.GONE
        })

        viewModel.posts.observe(this, Observer {
            // Pages after the first are appended, and pageNumber moves on with each; page 1 is
            // shown by the reload (refreshPosts), which also drops a page asked for before it.
            if ((viewModel.pageNumber ?: 0) > pageNumber) it.data?.let { posts -> postsAdapter.appendData(posts)
                pageNumber++
                reloadPending = 0

            }
        })

        mainSharedViewModel.newPost.observe(this, Observer {
            // Acts only when ifNotHandled yields a value, restarting at page 1 with the current
            // filter.
            it.ifNotHandled?.let { it ->
                pageNumber = 1
                viewModel.onNewPost(pageNumber, filterName)
            }
        })

        viewModel.refreshPosts.observe(this, Observer {
            it.data?.let { posts -> postsAdapter.updateList(posts)
            // The new first page replaces all rows, so the list is moved back to its top.
            rvPosts.scrollToPosition(0)
            }

        })
        viewModel.fetchLatestPost.observe(this, Observer {
            try {
                // Only the first element of a non-empty result is inserted; any exception is
                // printed and skipped so the screen keeps running.
                if ( it.data?.isNotEmpty() ==true ) {
                    postsAdapter.itemAdded(0,it.data!![0])
                    rvPosts.scrollToPosition(0)

                }
            }
            catch (e: Exception) {
                e.printStackTrace()

            }
        })

        viewModel.logout.observe(this, Observer {logout ->
            logout?.let {
                // The user is removed before logOut leaves for LoginActivity.
                viewModel.removeuser()
                logOut(requireContext(), LoginActivity::class.java)
            }

        })

    }

    override fun setupView(view: View) {

        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // The spinner stays up for 3000 ms before it is hidden and page 1 is reloaded with the
            // current filter.
            handler.postDelayed(Runnable {
                swipeRefreshLayout.isRefreshing = false
                reloadPending = 1
                pageNumber = 1
                viewModel.onNewPost(pageNumber, filterName)

            }, 3000)

        });

        btnFilter.setOnClickListener {
            showDialogFilters(context!!)

        }


        with(rvPosts) {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter
            addOnScrollListener(object :RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The local val shadows rvPosts' layoutManager so it can be smart-cast; a
                    // manager of another type is ignored.
                    when(val layoutManager = layoutManager) {
                        is LinearLayoutManager -> {
                            val itemCount = layoutManager.itemCount
                            onScroll(itemCount, layoutManager.findLastVisibleItemPosition())
                        }
                    }
                }

                // Requests the next page once the last item becomes visible
                private fun onScroll(itemCount: Int, lastVisibleItemPosition: Int) {
                    // Fires only when the last adapter item is on screen and no page is loading;
                    // the page number moves on when the page arrives.
                    if (itemCount > 0 && itemCount == lastVisibleItemPosition + 1 && viewModel.loading.value == false)  {
                        println("${lastVisibleItemPosition}item pos" )
                        // Example: 20 rows with the last visible at position 19 gives 20 == 19 +
                        // 1, so with pageNumber 1 page 2 is asked for.
                        viewModel.onLoadMore(pageNumber + 1)
                    }
                }
            })

        }

    }
    override fun onDestroyView() {
        // Cancels a pending swipe reload so it cannot touch swipeRefreshLayout after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        println(this@NewOrdersFragment.javaClass.simpleName + "resume is called")
        // Each return to the foreground reloads page 1 with the filter in effect.
        reloadPending = 1
        pageNumber = 1
        viewModel.onNewPost(pageNumber, filterName)

    }


    private fun showDialogFilters(context: Context) {
        // Full-screen, transparent dialog that back and outside taps cannot close; only the three
        // views below dismiss it.
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!
            .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setTitle(null)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_for_new_order_filters)
        val llPendingProcess = dialog.findViewById<LinearLayout>(R.id.llPendingProcess)
        val llPendingPickup = dialog.findViewById<LinearLayout>(R.id.llPendingPickup)
        val rl_close = dialog.findViewById<RelativeLayout>(R.id.rl_close)

        // llPendingProcess chooses "TODAY"; the reload starts from page 1.
        llPendingProcess.setOnClickListener {
            pageNumber = 1
            filterName = "TODAY"
            viewModel.onNewPost(pageNumber, filterName)
            dialog.dismiss()

        }

        // llPendingPickup chooses "UPCOMING", also reloaded from page 1.
        llPendingPickup.setOnClickListener {
            pageNumber = 1
            filterName = "UPCOMING"
            viewModel.onNewPost(1, filterName)
            dialog.dismiss()

        }

        rl_close.setOnClickListener {
            dialog.dismiss()

        }

        dialog.show()

    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so onMessageEvent is delivered only while the fragment
        // is started.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel?) {
        // A null event is only logged, since each status check below uses a safe call.
        Log.d("Order_new", event.toString())
        if(event?.status == "ORDER_PLACED" ) {
            // Passes pageNumber = 0, not the companion counter, and fetches the single order named by
            // the event so it can be put at the top.
            viewModel.fetchLatestPost(pageNumber = 0, filterName, event!!.orderId)

        }

        if(event?.status == "ORDER_ACCEPTED" ) {
            // Accepting or cancelling changes an existing row, so the whole first page is reloaded
            // instead of inserting one, and paging starts again after it.
            pageNumber = 1
            viewModel.onNewPost(pageNumber =0, filterName)
        }

        // Handled the same way as ORDER_ACCEPTED: reset to page 1 and reload the first page.
        if(event?.status == "ORDER_CANCELLED" ) {
            pageNumber = 1
            viewModel.onNewPost(pageNumber =0, filterName)
        }

    }

}
