/*
 * Fragment on the fragment_dummies layout, backed by DummiesViewModel. injectDependencies hands
 * the fragment to the FragmentComponent, which sets the injected LinearLayoutManager and
 * DummiesAdapter fields.
 */
package com.calnelor.store.ui.dummies

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import javax.inject.Inject

class DummiesFragment : BaseFragment<DummiesViewModel>() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var dummiesAdapter: DummiesAdapter

    override fun provideLayoutId(): Int = R.layout.fragment_dummies

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
    }
}
