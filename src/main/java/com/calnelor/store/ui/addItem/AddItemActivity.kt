package com.calnelor.store.ui.addItem

import android.os.Bundle
import com.calnelor.store.R
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity

/**
 * The add-item screen under its first name. Nothing opens it: the screen itself is
 * ui.activity.addNewItem.AddNewItemActivity, which every launcher targets.
 */
class AddItemActivity : BaseActivity<AddItemViewModel>() {

    override fun provideLayoutId(): Int = R.layout.activity_add_item

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
    }
}
