/*
 * Activity on the activity_dummy layout, backed by DummyViewModel. injectDependencies passes it to
 * the ActivityComponent, and setupView adds nothing to the layout.
 */
package com.calnelor.store.ui.dummy

import android.os.Bundle
import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity

class DummyActivity : BaseActivity<DummyViewModel>() {

    override fun provideLayoutId(): Int = R.layout.activity_dummy

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
    }
}
