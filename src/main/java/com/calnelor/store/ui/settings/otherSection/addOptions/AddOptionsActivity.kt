/*
 * Activity on activity_add_options, backed by AddOptionsViewModel. setupView picks the toolbar
 * title from the ID extra, fills the name field and wires the save button. setupObservers shows
 * the progress bar while loading, fills the type spinner when the types arrive, and closes the
 * screen once a save response comes back. The types field links the two: the spinner lists the
 * type names in the same order, so the selected position indexes straight back into it.
 */
package com.calnelor.store.ui.settings.otherSection.addOptions

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import com.calnelor.store.R
import com.calnelor.store.data.model.options.ModelOptionTypes
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_add_options.*

/**
 * Adds an option, or edits one: the "ID" extra is empty for a new option, else the option's id,
 * with its name in "NAME".
 */
class AddOptionsActivity : BaseActivity<AddOptionsViewModel>() {

    private var types = listOf<ModelOptionTypes.DataBean>()

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_add_options

    override fun setupView(savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("ID") ?: ""
        my_toolbar.title = if (id == "") "Add option" else "Edit option"
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }
        et_option_name.setText(intent.getStringExtra("NAME"))

        btn_save.setOnClickListener {
            val name = et_option_name.text.toString()
            // Before the types arrive the spinner has no items and reports an invalid position, so
            // getOrNull returns null and the save is refused with the toast.
            val type = types.getOrNull(spinner_option_type.selectedItemPosition)
            // The view model reads 1 as active and 2 as inactive.
            val status = if (cb_active.isChecked) 1 else 2
            if (name.isBlank() || type == null) {
                Toast.makeText(this, "Please enter the name and choose the type", Toast.LENGTH_SHORT).show()
            } else if (id == "") {
                viewModel.onAddOptions(name, type.id, status)
            } else {
                viewModel.onAddOptionsWithId(id, name, type.id, status)
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.optionTypes.observe(this) {
            types = it.data
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, types.map { type -> type.name })
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner_option_type.adapter = adapter
        }
        // Saved: back to the list, which reloads in its onResume.
        viewModel.addOptionsResponse.observe(this) {
            finish()
        }
    }
}
