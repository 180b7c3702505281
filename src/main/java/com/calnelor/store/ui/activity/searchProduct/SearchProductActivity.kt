/*
 * Shows all products in a list with a search box above it and loads more rows as the user scrolls.
 * Settled, non-empty text from the search view goes through a delayed call into the view model's
 * search, and the view model's LiveData drive the adapter: posts and refreshPosts replace the
 * rows, morePosts appends them and advances pageNumber, and loading toggles the progress bar. The
 * scroll listener asks for pageNumber + 1, so this activity's counter and the view model's last
 * accepted page together decide which page is fetched next.
 */
package com.calnelor.store.ui.activity.searchProduct

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter
import com.calnelor.store.utils.rx.getQueryTextChangeObservable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search_product.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchProductActivity : BaseActivity<SearchProductViewModel>() {

    companion object {
        const val TAG = "SearchProductActivity"
    }

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var postsAdapter: AllItemsPostsAdapter

    override fun provideLayoutId(): Int = R.layout.activity_search_product

    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this, Observer {
            progressBarSearch.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.posts.observe(this, Observer {
            it.data?.let { posts -> postsAdapter.updateList(posts) }
        })

        viewModel.morePosts.observe(this, Observer {
            // Counts each page that arrives: with pageNumber at 1, the first scroll to the end
            // asks for 2, and once page 2 lands pageNumber becomes 2, so the next request is 3. It
            // advances even when the resource carries no data.
            pageNumber++
            it.data?.let { posts -> postsAdapter.appendData(posts) }
        })

        viewModel.refreshPosts.observe(this, Observer {
            it.data?.let { posts ->
                postsAdapter.updateList(posts)
                // A refreshed list starts again at its first row instead of keeping the old scroll
                // offset.
                rvPostsSearch.scrollToPosition(0)
            }
        })
    }

    /**
     * Emits the query once, two seconds after subscription; the search itself starts inside map as
     * a side effect, so it runs only if nothing unsubscribes before the delay ends.
     */
    private fun dataFromNetwork(query: String): Observable<String> {
        return Observable.just(true)
            .delay(2, TimeUnit.SECONDS)
            .map {
                viewModel.onQueryMenuProducts(query)
                query
            }
    }

    /**
     * The last page shown: starts at 1 to match the first page loaded by the view model, and moves
     * on as each next page arrives.
     */
    var pageNumber =  1

    override fun setupView(savedInstanceState: Bundle?) {


        val searchView = findViewById<SearchView>(R.id.search_view)

        // Search once the typed text settles and is not empty
       searchView.getQueryTextChangeObservable()
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { newQuery ->
                if (newQuery.isEmpty()) false else true
            }
            .distinctUntilChanged()
            .switchMap {
                // switchMap drops the still-waiting call for an older query when a newer one
                // arrives, so only the latest settled text reaches the view model.
                dataFromNetwork(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            }

        rvPostsSearch.run {
            layoutManager = LinearLayoutManager(context)
            adapter = postsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    layoutManager?.apply {
                        if (this is LinearLayoutManager) {
                            // Load the next page once the last item is visible
                            if (itemCount > 0 && itemCount == findLastVisibleItemPosition() + 1) {
                                // Asks for the page after the last one shown; the view model's
                                // loadMorePosts ignores a repeat of the page it last saw.
                                viewModel.loadMorePosts(pageNumber + 1)
                            }
                        }
                    }
                }
            })
        }
    }
}
