/*
 * Shows the user's options in a RecyclerView and lets each one be added, edited, switched between
 * active and inactive, or deleted. Every onResume asks the ViewModel for the list. When the
 * response's result is "1", a new CustomAdapter wrapping that response replaces the old one. Row
 * buttons call back into the shared ViewModel, and each add or delete response makes the screen
 * request the list again, so rows are rebuilt from the server instead of being changed in place.
 * Adding and editing both open AddOptionsActivity and differ only in the extras they pass.
 */
package com.calnelor.store.ui.settings.otherSection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.data.model.options.ModelOptionsList
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.settings.otherSection.addOptions.AddOptionsActivity

import kotlinx.android.synthetic.main.activity_others_section.*

import javax.inject.Inject

class OthersSectionListing : BaseActivity<OtherSectionViewModel>() {


    /**
     * Injected once and handed to every new adapter. It is also reassigned to rvOptions on each
     * successful list load.
     */
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_others_section
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setSupportActionBar(my_toolbar)
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }
        // An empty ID extra is sent for a new option; a row's edit button sends that option's id
        // instead.
        btnFloating.setOnClickListener {
            startActivity(Intent(this, AddOptionsActivity::class.java).putExtra("ID", ""))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The response body is not inspected: any posted add or update response starts a fresh
        // list request.
        viewModel.addOptionsResponse.observe(this){
          viewModel.getOptionsList()
        }
        viewModel.deleteOptionResponse.observe(this) {
            it.run {
                // Inside run, message is read from the delete response. The list is then requested
                // again so the deleted row disappears.
                Toast.makeText(this@OthersSectionListing, message, Toast.LENGTH_SHORT).show()
                viewModel.getOptionsList()
            }
        }
        viewModel.getModelOptionsList.observe(this) {
            it.run {
                // Any other result value leaves the current adapter and its rows as they are.
                if (result == "1") {
                    rvOptions.adapter?.notifyDataSetChanged()
                    rvOptions.layoutManager = linearLayoutManager
                    // Inside run, this is the ModelOptionsList, so the adapter keeps that whole
                    // response and reads rows from data.response_data.
                    rvOptions.adapter = CustomAdapter(
                        viewModel,
                        this@OthersSectionListing,
                        this,
                        linearLayoutManager
                    )
                }
            }

        }


    }

    /**
     * Reads rows straight from the response object it was given. A new instance is built for each
     * list load instead of this one being updated.
     */
    class CustomAdapter(
        var viewModel: OtherSectionViewModel,
        var activity: Activity,
        var optionsList: ModelOptionsList,
        val layoutManager: LinearLayoutManager
    ) : RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_options_listing, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItems(
                viewModel,
                activity,
                optionsList.data?.response_data?.get(position)!!,
                layoutManager
            )
        }

        override fun getItemCount(): Int {
            // Throws, instead of returning 0, when data or response_data is null.
            return optionsList.data?.response_data?.size!!
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Called on every bind, so the views are looked up and the click listeners are set
             * again each time a row is reused.
             */
            fun bindItems(
                viewModel: OtherSectionViewModel,
                activity: Activity,
                option: ModelOptionsList.DataBean.ResponseDataBean,
                layoutManager: LinearLayoutManager
            ) {
                val optionName: TextView = itemView.findViewById(R.id.tv_option_name)
                val type: TextView = itemView.findViewById(R.id.tv_type)
                val status: TextView = itemView.findViewById(R.id.tv_status)
                val edit: CardView = itemView.findViewById(R.id.card_edit)
                val active: CardView = itemView.findViewById(R.id.card_active)
                val delete: CardView = itemView.findViewById(R.id.card_delete)
                val llStatus: LinearLayout = itemView.findViewById(R.id.llStatus)
                val ivActive: ImageView = itemView.findViewById(R.id.iv_active)

                optionName.text = option.option_name
                type.text = option.option_type

                // Only status 1 counts as active. Any other value, including the 2 the toggle
                // sends, shows "Inactive" on a red background.
                if (option.status == 1) {
                    status.text = "Active"
                    ivActive.setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_invisible))
                    llStatus.setBackgroundColor(itemView.resources.getColor(R.color.dark_green))
                } else {
                    status.text = "Inactive"
                    ivActive.setImageDrawable(itemView.resources.getDrawable(R.drawable.baseline_remove_red_eye_black_24dp))
                    llStatus.setBackgroundColor(itemView.resources.getColor(R.color.red))
                }


                // Passes NAME and ID for an existing option; the numeric id is converted with
                // toString to match the string extra used for new options.
                edit.setOnClickListener {
                    activity.startActivity(
                        Intent(
                            activity,
                            AddOptionsActivity::class.java
                        ).putExtra("NAME", option.option_name)
                            .putExtra("ID", option.id.toString())
                    )
                }

                // Toggles the option between active (1) and inactive (2)
                active.setOnClickListener {
                    // Worked case: status 1 resends the option with 2, and status 2 or any other
                    // value resends it with 1. The id, name and type id are sent unchanged.
                    if (option.status == 1) {
                        viewModel.onAddOptionsWithId(
                            option.id.toString(),
                            option.option_name,
                            option.option_type_id,
                            2
                        )
                    } else {
                        viewModel.onAddOptionsWithId(
                            option.id.toString(),
                            option.option_name,
                            option.option_type_id,
                            1
                        )
                    }

                }
                // There is no confirmation step. The id goes straight to the ViewModel, and the
                // result comes back through deleteOptionResponse.
                delete.setOnClickListener {
                    viewModel.deleteOptions(
                        option.id.toString()
                    )
                }
            }

        }

    }

    /**
     * Runs on first display and on every return, including coming back from AddOptionsActivity, so
     * the list shows changes made there.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getOptionsList()
    }

}
