/*
 * Shows a list of styles, lets the user tick any of them and saves the ticked ids. The view model
 * loads the styles, and the posts observer first seeds the shared selectedStyleIds list from the
 * styles already flagged checked, then hands the same style objects to AdapterForItems. Each row's
 * checkbox writes its state back onto its style and adds or removes that style's id in the list.
 * Save turns the list into a JSON array passed to saveStylesApi, and a successful reply shows its
 * message and closes the screen. setupObservers has to reset the list before any styles arrive, or
 * ids from an earlier visit would stay in it.
 */
package com.calnelor.store.ui.activity.showStyles

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.data.model.styles.StylesResponse
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import com.calnelor.store.utils.display.Toaster

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_show_styles.*
import kotlinx.android.synthetic.main.item_sub_item_styles.view.*

import org.json.JSONArray
import org.json.JSONObject

class ShowStylesActivity : BaseActivity<ShowStylesViewModel>() {
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_show_styles

    /**
     * Sets up the toolbar and subscribes to the view model's three LiveData streams, all bound to
     * this activity's lifecycle.
     */
    override fun setupObservers() {
        super.setupObservers()

        // The selection list lives in the companion object and outlives the activity, so it is
        // emptied here before the loaded styles fill it again.
        selectedStyleIds = arrayListOf()

        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        my_toolbar.visibility = View.VISIBLE
        my_toolbar.menu.clear()
        my_toolbar.title = getString(R.string.styles)

        // A successful save ends the screen, so the user returns to the previous one.
        viewModel.successResponse.observe(this@ShowStylesActivity, Observer {
            Toaster.show(this@ShowStylesActivity, it.message)
            finish()
        })

        viewModel.loading.observe(this@ShowStylesActivity, Observer {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        })

        // An empty list leaves the RecyclerView without an adapter and only shows the response
        // message.
        viewModel.posts.observe(this@ShowStylesActivity, Observer {
            if (it.data.isNotEmpty()) {
                // The chosen styles are taken from the data, as rows out of view are never bound.
                it.data.filter { style -> style.isChecked }.mapTo(selectedStyleIds) { style -> "" + style.id }
                rvPosts.run {
                    layoutManager = linearLayoutManager
                    // The adapter gets the loaded style objects themselves, so checkbox changes
                    // edit the same data the selection was seeded from.
                    adapter = AdapterForItems(
                        this@ShowStylesActivity, it.data, linearLayoutManager
                    )
                }
            } else {
                Toast.makeText(this@ShowStylesActivity, it.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Nothing is sent while no id is selected; ids "3" and "7" become [{"id":"3"},{"id":"7"}],
        // with each id kept as text.
        btnSave.setOnClickListener {
            if (selectedStyleIds.size > 0) {
                val jsonArray = JSONArray()
                for (i in selectedStyleIds.indices) {
                    val jsonObject = JSONObject()
                    jsonObject.put("id", "" + selectedStyleIds[i])

                    jsonArray.put(jsonObject)
                }

                Log.e("***Itemsss", "" + jsonArray)

                // The array goes over as its JSON text, and the view model hands it on unchanged.
                viewModel.saveStylesApi(this@ShowStylesActivity, jsonArray.toString())
            } else {
                Toaster.show(this, getString(R.string.please_select_style))
            }
        }
    }

    /**
     * Binds one row per style and reads each row's choice into the companion selection list.
     */
    class AdapterForItems(
        var activity: ShowStylesActivity,
        var styles: List<StylesResponse.DataBean>,
        linearLayoutManager: LinearLayoutManager
    ) : RecyclerView.Adapter<AdapterForItems.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AdapterForItems.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sub_item_styles, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: AdapterForItems.ViewHolder, position: Int) {
            holder.bindItems(styles[position])
        }

        override fun getItemCount(): Int {
            return styles.size
        }

        class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            /**
             * Called for every bind, including when a recycled row is reused for another style.
             */
            fun bindItems(style: StylesResponse.DataBean) {

                itemView.tvStyleName.text = style.name
                // A recycled row still holds the listener of the style it showed before: it comes
                // off first, so applying this style's state below runs no add or remove.
                itemView.check_select_style.setOnCheckedChangeListener(null)

                // A checked style is already in selectedStyleIds, put there from the loaded data.
                if (style.isChecked) {
                    itemView.check_select_style.isChecked = true
                } else {
                    itemView.check_select_style.isChecked = false
                }


                // The listener keeps a reference to this style, so a tap always updates the style
                // the row currently shows.
                itemView.check_select_style.setOnCheckedChangeListener { buttonView, isChecked ->
                    try {
                        // Kept on the style, so the row shows the user's choice when bound again.
                        style.isChecked = isChecked
                        if (itemView.check_select_style.isChecked) {
                            // Ids are stored as strings, so remove matches the same text form the
                            // add used; remove takes out only the first equal entry.
                            selectedStyleIds.add("" + style.id)
                        } else {
                            selectedStyleIds.remove("" + style.id)
                        }

                        Log.e("***Itemsss", "" + selectedStyleIds)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


    /**
     * Values here are shared by every instance of the activity and last as long as the process.
     */
    companion object {
        const val TAG = "ShowStylesActivity"

        // Ids of the selected styles, filled by the adapter and sent on save
        var selectedStyleIds: ArrayList<String> = arrayListOf()
    }
}
