package com.calnelor.store.ui.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.calnelor.store.ResturanentApplication
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.di.component.DaggerActivityComponent
import com.calnelor.store.di.module.ActivityModule
import com.calnelor.store.utils.display.Toaster

import javax.inject.Inject

/**
 * Screen base: injects the view model, sets the layout, then runs setupObservers, setupView and the
 * view model's onCreate, in that order, and shows the view model's messages as toasts.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * A public field (lateinit), so BaseActivity_MembersInjector can assign it; the getter is
     * renamed on the JVM so that getViewModel() below can serve the callers that use that form.
     */
    @get:JvmName("viewModel")
    @Inject
    lateinit var viewModel: VM

    /**
     * Returns the same injected instance; like the field, it throws if read before
     * injectDependencies has run.
     */
    fun getViewModel(): VM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so fragments restored there find the activity injected.
        injectDependencies(
            DaggerActivityComponent.builder()
                .applicationComponent((application as ResturanentApplication).applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
        )
        super.onCreate(savedInstanceState)
        setContentView(provideLayoutId())
        setupObservers()
        setupView(savedInstanceState)
        // Runs last, once the layout and observers exist, so anything it posts lands on views
        // already in place.
        viewModel.onCreate()
    }

    protected open fun setupObservers() {
        // An emission whose data is null shows no toast.
        viewModel.messageStringId.observe(this, Observer { it.data?.let { resId -> showMessage(resId) } })
        viewModel.messageString.observe(this, Observer { it.data?.let { text -> Toaster.show(this, text) } })
    }

    /**
     * The string is looked up in this activity's resources before it is shown.
     */
    fun showMessage(@StringRes resId: Int) = Toaster.show(this, getString(resId))

    @LayoutRes
    protected abstract fun provideLayoutId(): Int

    protected abstract fun injectDependencies(activityComponent: ActivityComponent)

    protected abstract fun setupView(savedInstanceState: Bundle?)
}
