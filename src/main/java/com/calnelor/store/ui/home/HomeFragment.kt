/*
 * Fragment on fragment_home, backed by HomeViewModel. Its three injected fields are set when
 * injectDependencies passes the fragment to the FragmentComponent: the shared main view model, a
 * LinearLayoutManager and a PostsAdapter. setupView leaves the layout as it was inflated.
 */
package com.calnelor.store.ui.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.home.posts.PostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel
import javax.inject.Inject

/**
 * A home list that nothing shows (the home tab is OnGoingOrdersFragment); it is empty.
 */
class HomeFragment : BaseFragment<HomeViewModel>() {

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var postsAdapter: PostsAdapter

    override fun provideLayoutId(): Int = R.layout.fragment_home

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
    }
}
