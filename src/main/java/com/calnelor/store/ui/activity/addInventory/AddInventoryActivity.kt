/*
 * Lists a product's variants with their stock, cost and selling price, and lets the user edit one
 * variant's inventory in a bottom sheet. The activity observes its view model. A step-three
 * details response fills the RecyclerView through CustomAdapter. A save response shows its
 * message, collapses the sheet and requests the details again for productId. Tapping a row's edit
 * card stores that variant's id in the activity, then fills and expands the sheet. Save then
 * passes the sheet's fields plus productId and productVariantId to the view model.
 */
package com.calnelor.store.ui.activity.addInventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_three
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.item_inventory.view.*
import kotlinx.android.synthetic.main.layout_for_inventory.*

import javax.inject.Inject

class AddInventoryActivity : BaseActivity<AddInventoryViewModel>() {
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    override fun provideLayoutId(): Int = R.layout.layout_for_inventory
    /**
     * Stays empty until getProductId emits, and it is used both for saving and for reloading the
     * details after a save.
     */
    var productId = ""
    /**
     * Written by a row's edit click, so a save applies to whichever variant was tapped last.
     */
    var productVariantId = ""
    var orderId: Any = 0
    /**
     * Assigned in setupView; the view holders reach it directly to expand the sheet, and the save
     * observer collapses it.
     */
    private lateinit var behavior: BottomSheetBehavior<CardView>
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupObservers() {
        super.setupObservers()
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp);
        my_toolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        my_toolbar.visibility = View.VISIBLE
        my_toolbar.menu.clear()

        my_toolbar.title = resources.getString(R.string.inventories)
        getViewModel().getProductId.observe(this, Observer {
            productId = it
        })
        // Reloading after each save is how the list picks up the new stock, cost and price.
        getViewModel().saveStepThreeResponse.observe(this, Observer {
            Toast.makeText(this, "" + it.message, Toast.LENGTH_SHORT).show()
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            getViewModel().onGetDetailsAgain(productId)
        })

        getViewModel().getResponseStepThree.observe(this, Observer {
            // Only a result of "1" rebuilds the list; any other result leaves the current rows as
            // they are.
            if (it.result == "1") {
                if (rvPosts.adapter != null) {
                    rvPosts.adapter?.notifyDataSetChanged()
                }
                rvPosts.layoutManager = linearLayoutManager;
                // A fresh adapter is built for each successful response, replacing the previous
                // one, so the rows always reflect the latest details object.
                rvPosts.adapter = CustomAdapter(this, it, linearLayoutManager)
            }
        })
        getViewModel().loading.observe(this, Observer {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        })
    }


    override fun setupView(savedInstanceState: Bundle?) {

        behavior = BottomSheetBehavior.from(bottom_sheet)
        btnFloating.visibility = View.GONE
        btnMapping.visibility = View.GONE
        btnContinue.text = resources.getString(R.string.done)
        // The current stock is read from the sheet's label, which openBottoSheetForEdit filled
        // from the tapped variant; only the other three values come from editable fields.
        btnSave.setOnClickListener {
            getViewModel().onSaveDataThree(
                tvCurrentStock.text.toString(),
                et_new_stock.text.toString(),
                et_product_cost.text.toString(),
                et_selling_price.text.toString(), productId, productVariantId
            )
        }

        // The button relabelled "done" closes the screen without saving anything from the sheet.
        btnContinue.setOnClickListener {
            finish()
        }
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

        })
    }

    /**
     * Shows one row per entry in details.data.product_variants, in list order, and holds the
     * activity so rows can write into its sheet.
     */
    class CustomAdapter(
        var activity: AddInventoryActivity,
        var details: GetDetailsStep_three,
        val layoutManager: LinearLayoutManager
    ) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_inventory, parent, false)
            return ViewHolder(v)
        }


        /**
         * For example, with three variants, positions 0 to 2 bind product_variants[0] to
         * product_variants[2].
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItems(
                activity,
                details.data.product_variants[position],
                layoutManager
            )
        }

        override fun getItemCount(): Int {
            return details.data.product_variants.size
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(
                activity: AddInventoryActivity,
                variant: GetDetailsStep_three.DataBean.ProductVariantsBean,
                layoutManager: LinearLayoutManager
            ) {
                itemView.apply {


                    tv_current_stock.text =
                        variant.product_inventory.current_stock.toString()
                    tv_product_name.text = variant.product_title
                    tv_product_cost.text = variant.product_inventory.product_cost
                    tv_selling_price.text =
                        variant.product_inventory.product_selling_price
                    card_edit.setOnClickListener {
                        // Stored before the sheet opens so the Save click sends this row's variant
                        // id rather than an earlier one.
                        activity.productVariantId = variant.id.toString()
                        openBottoSheetForEdit(
                            activity,
                            variant.product_inventory.current_stock.toString(),
                            variant.product_inventory.product_cost,
                            variant.product_inventory.product_selling_price
                        )
                    }

                }
            }

            /**
             * Writes into the activity's sheet views, not into this row, so one shared sheet
             * serves every row.
             */
            private fun openBottoSheetForEdit(
                activity: AddInventoryActivity,
                current_stock: String,
                productCost: String,
                productSellingPrice: String
            ) {
                // Clearing the new-stock field stops a number typed for a previous variant from
                // being saved against this one.
                activity.et_new_stock.setText("")
                activity.tvCurrentStock.text = current_stock
                activity.et_product_cost.setText(productCost)
                activity.et_selling_price.setText(productSellingPrice)
                activity.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }
    }

    companion object {
        const val TAG = "MainActivity"

    }
}
