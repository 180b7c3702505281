/*
 * Binds one product row of the menu list from PostItemViewModel LiveData and offers per-product
 * actions. setupObservers copies the product id, image URL, currency and a status flag into fields
 * and views as each value is emitted. setupView's click handler later reads those values back to
 * build a popup menu, so each action uses whatever has arrived by the time of the click. The
 * variants are shown in a nested horizontal RecyclerView through AdapterForItems, with one
 * availability switch per row. That switch and the popup's switch both report availability to the
 * view model as "1" for on and "2" for off.
 */
package com.calnelor.store.ui.fragments.menu.allItems.posts

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calnelor.store.R
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.di.component.ViewHolderComponent
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity
import com.calnelor.store.ui.activity.addNewItem.AddNewItemActivity
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity
import com.calnelor.store.ui.base.BaseItemViewHolder
import com.calnelor.store.utils.common.AppUitls
import com.github.zawadz88.materialpopupmenu.popupMenu
import kotlinx.android.synthetic.main.item_menu_main.view.*

class AllItemsMenuPostItemViewHolder(parent: ViewGroup):BaseItemViewHolder<GetProductsResponse.DataBean.ItemsBean,PostItemViewModel>(
    R.layout.item_menu_main,
    parent) {
    // Hands this holder to the component for injection.
    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    // These three are cached from the view model's LiveData and read later by the popup and the
    // sub-item adapter. Each stays empty until its source first emits, so a click before then
    // passes empty strings.
    var valueCurrency:String= ""
    var productId:String= ""
    var productImg:String= ""

    override fun setupObservers() {
        super.setupObservers()
        viewModel.productName.observe(this, Observer {
            itemView.tvproductName.text = it.toString()

        })

        viewModel.productId.observe(this, Observer {
            productId = it

        })


        viewModel.productDescription.observe(this, Observer {
            itemView.tvDescription.text = it.toString()

        })

        // Status is stored as label text, "1" when true and "2" otherwise, because setupView reads
        // the label back as the popup switch's starting value. These are the same codes that
        // onAvailableProduct receives.
        viewModel.status.observe(this, Observer {
            if (it){
                itemView.tvSetValue.text="1"
            }else{
                itemView.tvSetValue.text="2"
            }

        })

        viewModel.currency.observe(this, Observer {
            valueCurrency = it
        })



        // Glide loads the URL into the row image, and the URL is also kept for the edit screen's
        // PRODUCT_IMAGE extra.
        viewModel.productImage.observe(this, Observer {
            Glide.with(itemView.context)
                .load(it)
                .into(itemView.ivImage)
            productImg = it
        })



        // The horizontal layout manager replaces the vertical one set just above, so only the
        // horizontal one takes effect. valueCurrency is read when the list is delivered, so a
        // currency emitted after this point is not shown in the sub-items.
        viewModel.responseSubList?.observe(this, Observer { it ->
            itemView.rlSubPosts
                .layoutManager = LinearLayoutManager(itemView.rlSubPosts.context)
            itemView.rlSubPosts
                .layoutManager = LinearLayoutManager(itemView.rlSubPosts.context, RecyclerView.HORIZONTAL,false )
            // A new adapter is built on every emission of the list, so the rows always show the
            // most recently delivered variants.
            itemView.rlSubPosts
                .adapter = AdapterForItems(
                    viewModel,
                    it,
                    valueCurrency
                )

        })
    }

    override fun setupView(view: View) {
        // The popup is anchored to the view passed to setupView. Its switch starts from
        // tvSetValue, which changes only when status emits, not when the popup switch is toggled.
        itemView.llPopupMenu.setOnClickListener{
            Log.e("ItemClicked","" + itemView.tvSetValue.text)
            onCustomItemsClicked(
                viewModel,
                itemView.context,
                productId,
                view,
                "" + itemView.tvSetValue.text,
                productImg
            )
        }
    }

    // Lists one product's variants. Each row shows the name, the price, the stock and an
    // availability switch, and the switch reports back to the same PostItemViewModel as the parent
    // row.
    class AdapterForItems(

        var viewModel:PostItemViewModel,
        var variants:MutableList<GetProductsResponse.DataBean.ItemsBean.SubItemsBean>,
        currency: String) : RecyclerView.Adapter<AdapterForItems.ViewHolder>() {
        /**
         * Passed unchanged to every row that is bound, so all variants of one product share one
         * currency string.
         */
        var currency = currency;
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterForItems.ViewHolder
                = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_mauin_menu, parent, false))

        override fun onBindViewHolder(holder: AdapterForItems.ViewHolder, position: Int) {
            // Rows are looked up by position in variants, so the list must not change size without
            // the adapter being notified.
            holder.bindItems(viewModel, variants[position],currency)
        }

        override fun getItemCount(): Int {
            return variants.size
        }

        class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
            fun bindItems(viewModel: PostItemViewModel, variant: GetProductsResponse.DataBean.ItemsBean.SubItemsBean, currency: String) {
                val tvSubName = itemView.findViewById<TextView>(R.id.tvSubName)
                val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
                val btnSwitch = itemView.findViewById<SwitchCompat>(R.id.btnSwitch)

                // Any language code other than "en" gets the second label.
                val left: String = if (AppUitls.lang.equals("en")){
                    "Left"
                }else{
                    "Esquerdo"
                }


                tvSubName.text =
                    variant.name
                // For example, currency "$", price 10, stock 3 and lang "en" give "$ 10 . 3 Left".
                tvPrice.text =
                    currency + " "+variant.product_price + " . " + variant.stock_quantity + " " + left
                // The checked state is set before the listener is attached. A recycled holder still
                // has the previous variant's listener, so it comes off first and this assignment
                // fires none.
                btnSwitch.setOnCheckedChangeListener(null)
                btnSwitch.isChecked = variant.isProduct_availability
                // Turning the switch on sends "1" with the variant id, and turning it off sends
                // "2"; the id is turned into text by concatenation.
                btnSwitch.setOnCheckedChangeListener{ compoundButton: CompoundButton, b:Boolean ->
                    if (b){
                        viewModel.onAvailableVariant(
                                "" + variant.product_variant_id,
                                "1"
                        )
                    }else{
                        viewModel.onAvailableVariant(
                                "" + variant.product_variant_id,
                                "2"
                        )
                    }
                }

            }
        }
    }
    // The second parameter, a Context, is not used; activities are started from itemView.context
    // instead.
    fun onCustomItemsClicked(
        viewModel1: PostItemViewModel,
        context: Context,
        productId: String,
        view: View,
        value: String,
        productImg: String
    ) {
        // Builds a popup with one section holding a single custom layout, then shows it from
        // itemView.context anchored to view.
        popupMenu {
            dropdownGravity = Gravity.END

            section {
                // Use your own layout for the custom item
                customItem {
                    // The bound layout must define swirch, llEditItem, ll_variant and
                    // ll_inventory, since the callback looks each one up by id and uses it
                    // directly. The switch is checked only when value is "1", and it is set before
                    // its listener is attached, so that initial state sends nothing to the view
                    // model.
                    layoutResId = R.layout.custom_popup_menu
                    // If you omit the "onClick" property, the popup will be dismissed when the custom item is clicked (default behaviour)
                    // You can define the callback here for when the view is bound
                    viewBoundCallback = {

                        val swirch = it.findViewById<SwitchCompat>(R.id.swirch)

                        swirch.isChecked =value.equals("1")

                        swirch.setOnCheckedChangeListener{ compoundButton: CompoundButton, b:Boolean ->
                            if (b){
                                // Toggling sends the product id with "1" for available and "2"
                                // otherwise, through the holder's own viewModel property.
                                viewModel.onAvailableProduct(
                                    "" + productId,
                                    "1"
                                )
                            }else{
                                viewModel.onAvailableProduct(
                                    "" + productId,
                                    "2"
                                )
                            }
                        }

                        val editItem = it.findViewById<LinearLayout>(R.id.llEditItem)

                      editItem.setOnClickListener {

                         // Opens the edit screen with the cached product id and image URL as
                         // extras.
                         itemView.context.startActivity(Intent(
                          itemView.context,AddNewItemActivity::class.java).putExtra("PRODUCT_ID","" + productId).putExtra("PRODUCT_IMAGE","" + productImg))


                      }

                        val variantItem = it.findViewById<LinearLayout>(R.id.ll_variant)

                        variantItem.setOnClickListener {

                            // The variant screen receives only PRODUCT_ID.
                            itemView.context.startActivity(Intent(
                                    itemView.context,AddVariantActivity::class.java).putExtra("PRODUCT_ID","" + productId))




                        }

                        val inventoryItem = it.findViewById<LinearLayout>(R.id.ll_inventory)

                        inventoryItem.setOnClickListener {

                            // The inventory screen also receives only PRODUCT_ID.
                            itemView.context.startActivity(Intent(
                                    itemView.context,AddInventoryActivity::class.java).putExtra("PRODUCT_ID","" + productId))




                        }
                    }
                }
            }
        }.show(itemView.context, view)
    }
}
