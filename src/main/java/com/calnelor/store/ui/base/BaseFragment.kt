package com.calnelor.store.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.calnelor.store.ResturanentApplication
import com.calnelor.store.di.component.DaggerFragmentComponent
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.di.module.FragmentModule
import com.calnelor.store.utils.display.Toaster

import javax.inject.Inject

/**
 * Fragment base: injects in onCreate (after attach, since FragmentModule reads the fragment's
 * context and activity), then runs setupObservers and the view model's onCreate; inflates
 * provideLayoutId() and hands the view to setupView.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /**
     * A public field (lateinit) for BaseFragment_MembersInjector; the JVM getter is renamed so that
     * getViewModel() below can serve the callers that use that form.
     */
    @get:JvmName("viewModel")
    @Inject
    lateinit var viewModel: VM

    /**
     * Same field as the viewModel property. Reading it before onCreate has injected it throws,
     * because the property is lateinit.
     */
    fun getViewModel(): VM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and setupObservers, which both read viewModel.
        // requireActivity() holds here because onCreate follows onAttach. The cast fails if the
        // application is another class.
        injectDependencies(
            DaggerFragmentComponent.builder()
                .applicationComponent((requireActivity().application as ResturanentApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .build()
        )
        super.onCreate(savedInstanceState)
        // The observers use the fragment as owner, so they are removed when the fragment is
        // destroyed, not when its view is.
        setupObservers()
        // Runs on every creation of the fragment, including recreation, so it may run more than
        // once per screen.
        viewModel.onCreate()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(provideLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    protected open fun setupObservers() {
        // A Resource with null data shows nothing. Observers only receive values while the
        // fragment is at least STARTED, so requireContext() holds.
        viewModel.messageStringId.observe(this, Observer { it.data?.let { resId -> Toaster.show(requireContext(), getString(resId)) } })
        viewModel.messageString.observe(this, Observer { it.data?.let { text -> Toaster.show(requireContext(), text) } })
    }

    /**
     * Opens cls as the only screen of a new task, so back does not return to the signed-out screens.
     */
    fun logOut(context: Context, cls: Class<*>) =
        context.startActivity(Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

    @LayoutRes
    protected abstract fun provideLayoutId(): Int

    protected abstract fun injectDependencies(fragmentComponent: FragmentComponent)

    protected abstract fun setupView(view: View)
}
