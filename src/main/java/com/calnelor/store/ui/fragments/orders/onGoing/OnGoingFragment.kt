/*
 * Shows a paged list of ongoing orders for one status filter, loaded through OnGoingTabViewModel
 * and drawn by the injected adapter. A full reload comes back through postsNew or refreshPosts and
 * replaces the list, while later pages come through posts and are appended. Reloads are requested
 * from onResume, from pull-to-refresh after a delay, from the filter dialog and from order-status
 * events received between onStart and onStop. The fragment's pageNumber is the page requested by
 * the scroll listener when the last row becomes visible. The shared reloadPending flag is set to 1
 * before the onResume and pull-to-refresh reloads and is cleared to 0 when a list arrives.
 */
package com.calnelor.store.ui.fragments.orders.onGoing

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.onesignal.EventBusModel
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.fragments.orders.onGoing.posts.OnGoingPostsAdapter
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_for_filters.*
import kotlinx.android.synthetic.main.fragment_home_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnGoingFragment : BaseFragment<OnGoingTabViewModel>() {

    companion object {
        const val TAG = "OnGoingFragment"
        // 1 while a reload is pending
        var reloadPending :Int = 0

        fun newInstance(): OnGoingFragment {
            val args = Bundle()
            val fragment = OnGoingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    @Inject
    lateinit var postsAdapter: OnGoingPostsAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Page to pass to onLoadMore next: it starts at 1, each postsNew or appended page adds one,
     * and refreshPosts resets it to 2, so after 1 reload and 2 appended pages it is 4.
     */
    var pageNumber = 1

    /**
     * Holds one of the three status strings the dialog can choose; refresh, onResume and event
     * reloads all reuse it so they keep the chosen status.
     */
    var filterName="PENDING_PROCESSING"
    /**
     * Runs the delayed pull-to-refresh; onDestroyView clears its queue so a pending refresh does
     * not run after the views are gone.
     */
    private val handler = Handler()
    override fun provideLayoutId(): Int {
        return R.layout.fragment_home_new
    }


    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.loading.observe(this, Observer {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Hides the list and shows a message chosen by the status string emitted; a string other
        // than the three listed leaves the previous text in place.
        viewModel.noResponse.observe(this, Observer {
            rv_Post_ongoing.visibility=GONE
            tv_order_text.visibility=VISIBLE
            when(it){
                "PENDING_PROCESSING" -> {
                    tv_order_text.text = resources.getString(R.string.no_pending_orders)

                }
                "ONTHEWAY" -> {
                    tv_order_text.text = resources.getString(R.string.no_orders)

                }
                "PICKUP_VERIFICATION" -> {
                    tv_order_text.text = resources.getString(R.string.no_orders_for_pickup)


                }

            }

        })

        // Replaces the whole list and scrolls to the top; pageNumber and visibility change even
        // when data is null, but the list and reloadPending stay as they were.
        viewModel.postsNew.observe(this, Observer {
            pageNumber++
            rv_Post_ongoing.visibility=VISIBLE
            tv_order_text.visibility=GONE
            it.data?.let { it1 ->
                postsAdapter.updateList(it1)
                rv_Post_ongoing.scrollToPosition(0)
                reloadPending =0
            }
        })

        viewModel.posts.observe(this, Observer {
            // Page 1 is shown by the reload (refreshPosts); later pages are appended.
            if (it.data != null && viewModel.pageNumber != 1) {
                pageNumber++
                rv_Post_ongoing.visibility=VISIBLE
                tv_order_text.visibility=GONE
                postsAdapter.appendData(it.data)
                reloadPending=0
            }

        })



        // Same replacement as postsNew, but pageNumber is set outright instead of incremented.
        viewModel.refreshPosts.observe(this, Observer {
            rv_Post_ongoing.visibility=VISIBLE
            tv_order_text.visibility=GONE

            if (it.data!=null) {
                postsAdapter.updateList(it.data)
                rv_Post_ongoing.scrollToPosition(0)
                reloadPending=0
                // The next page after a reload is page 2.
                pageNumber = 2
            }

        })

        // Only the first element of the result is inserted at position 0; an empty or null result
        // changes nothing, and any exception is printed and ignored.
        viewModel.fetchLatestPost.observe(this, Observer {
            try {
                if (it.data!=null && !it.data.isEmpty()){
                    postsAdapter.itemAdded(0,it.data[0])
                    rvPosts.scrollToPosition(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // On true the stored user is removed before navigating to LoginActivity; exceptions here
        // are caught and dropped.
        viewModel.logout.observe(this, Observer {
            try {
                if (it) {
                    viewModel.removeuser()
                    logOut(requireContext(), LoginActivity::class.java)
                }
            } catch (e: java.lang.Exception) {
            }
        })

    }

    override fun setupView(view: View) {
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is kept up for 3 seconds before the reload is requested. `reloadPending` is
            // set just before `onNewPost`, so the result is treated as a pending reload.
            handler.postDelayed({
                swipeRefreshLayout.isRefreshing = false
                reloadPending=1
                viewModel.onNewPost(filterName)


            }, 3000)

       }

        // Opens the status picker; choosing an option reloads the list for that status.
        btnFilter.setOnClickListener {
            showDialogFilters(context)
        }



            // Infinite scroll: with 10 rows and the last visible position at 9, 9 + 1 equals 10,
            // so onLoadMore is called; this repeats on each scroll callback while the last row
            // stays visible.
            rv_Post_ongoing.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = postsAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Resolves to the RecyclerView's own layout manager through apply, and the
                        // when smart-casts it so the count and position calls compile.
                        val layoutManager = layoutManager
                        when (layoutManager) {
                            is LinearLayoutManager -> {
                                val totalItemCount = layoutManager.itemCount
                                if(totalItemCount > 0) {
                                    if (totalItemCount == layoutManager.findLastVisibleItemPosition() + 1)  {
                                        viewModel.onLoadMore(pageNumber)
                                    }
                                }

                            }
                        }
                    }
                })
            }
    }
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Reloads the current filter each time the fragment resumes, marking the load as a pending
     * reload first.
     */
    override fun onResume() {
        super.onResume()
            reloadPending = 1
            viewModel.onNewPost(filterName)
    }

    /**
     * Builds a full-screen transparent dialog that back and outside taps cannot close, so only an
     * option or rl_close dismisses it; the non-null assertion throws if the fragment has no
     * context.
     */
    private fun showDialogFilters(context: Context?) {
        val dialog = Dialog(context!!, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setTitle(null)
        dialog.setCancelable(false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_for_filters)
        dialog.llPendingProcess.setOnClickListener {
            filterName="PENDING_PROCESSING"
            viewModel.onNewPost("PENDING_PROCESSING")
            dialog.dismiss()
        }
        dialog.llPendingPickup.setOnClickListener {
            filterName="PICKUP_VERIFICATION"
            viewModel.onNewPost("PICKUP_VERIFICATION")
            dialog.dismiss()
        }
        dialog.llOnTheWay.setOnClickListener {
            filterName="ONTHEWAY"
            viewModel.onNewPost("ONTHEWAY")
            dialog.dismiss()
        }
        dialog.rl_close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }



    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregister in onStop, so order events only reach
        // the fragment while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }


    /**
     * Handled on the main thread: ORDER_ACCEPTED fetches only that order by id and inserts it at
     * the top, ORDER_CANCELLED and ORDER_DELIVERED reload the whole list, ORDER_PLACED does
     * nothing, and a null event matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel?) {
        Log.d("Order_onGoing",event.toString())
        if (event?.status == "ORDER_PLACED") {
        }

        if (event?.status == "ORDER_ACCEPTED") {
            viewModel.fetchLatestPost(0,filterName,event!!.orderId)
        }

        if (event?.status == "ORDER_CANCELLED") {
            viewModel.onNewPost(filterName)
        }

        if (event?.status == "ORDER_DELIVERED") {
            viewModel.onNewPost(filterName)
        }
    }


}
