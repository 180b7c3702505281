/*
 * Fragment on fragment_photo, backed by PhotoViewModel. The shared main view model is injected
 * when injectDependencies passes the fragment to the FragmentComponent, and setupView leaves the
 * layout unchanged.
 */
package com.calnelor.store.ui.photo

import android.os.Bundle
import android.view.View
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.main.MainSharedViewModel
import javax.inject.Inject

/**
 * The main screen's "business" tab, shown on businessNavigation; it is empty.
 */
class PhotoFragment : BaseFragment<PhotoViewModel>() {

    companion object {
        const val TAG = "PhotoFragment"

        /**
         * Gives the fragment an empty arguments Bundle, so after creation arguments returns a
         * Bundle rather than null.
         */
        fun newInstance(): PhotoFragment {
            val args = Bundle()
            val fragment = PhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    override fun provideLayoutId(): Int = R.layout.fragment_photo

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
    }
}
