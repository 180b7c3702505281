/*
 * Binds one product row, with a nested list of its variants, and a popup menu of availability and
 * edit actions. Observers on the row's PostItemViewModel write the name, description and image
 * into views, and cache the id, image URL and currency in fields. Status travels as text: the
 * status observer writes "1" or "2" into tvSetValue, and the click handler reads it back to seed
 * the popup switch. AdapterForItems shows the variants horizontally, each with a switch that
 * reports through onAvailableVariant. The popup's switch reports through onAvailableProduct, and
 * its three entries start edit screens with the cached id.
 */
package com.calnelor.store.ui.fragments.menu.outofstock.posts

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class OutOfStockPostItemViewHolder(parent: ViewGroup) : BaseItemViewHolder<GetProductsResponse.DataBean.ItemsBean, PostItemViewModel>(
    R.layout.item_menu_main, parent
) {

    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    // Each observer uses this holder as its lifecycle owner, so updates follow whatever lifecycle
    // the base class drives for the row.
    override fun setupObservers() {
        super.setupObservers()
        viewModel.productName.observe(this) {
            itemView.tvproductName.text = it.toString()
        }

        // The id is only cached for the popup listeners; a click before it arrives passes the
        // empty default.
        viewModel.productId.observe(this) {
            productId = it
        }

        viewModel.productDescription.observe(this) {
            itemView.tvDescription.text = it.toString()
        }

        // true becomes "1" and false becomes "2". setupView reads this text back, so the TextView
        // doubles as the row's status state.
        viewModel.status.observe(this) {
            if (it) {
                itemView.tvSetValue.text = "1"
            } else {
                itemView.tvSetValue.text = "2"
            }
        }

        viewModel.currency.observe(this, Observer {
            // Stored rather than displayed; it is only read when the variant list is built, so the
            // sublist must arrive after the currency for the price prefix to appear.
            valueCurrency = it
        })

        // The URL is both loaded into the image and cached, so the edit-item screen can receive it
        // as PRODUCT_IMAGE.
        viewModel.productImage.observe(this) {
            Glide.with(itemView.context).load(it)
                .into(itemView.ivImage)
            productImg = it
        }

        // If responseSubList is null, no nested list is shown. Each emission builds a new adapter
        // carrying whatever currency is cached at that moment.
        viewModel.responseSubList?.observe(this) {
            itemView.rlSubPosts.layoutManager = LinearLayoutManager(itemView.rlSubPosts.context)
            itemView.rlSubPosts.layoutManager =
                LinearLayoutManager(itemView.rlSubPosts.context, RecyclerView.HORIZONTAL, false)
            itemView.rlSubPosts.adapter = AdapterForItems(viewModel, it, valueCurrency)
        }
    }

    // These hold values from the observers above. The empty defaults are what the popup passes if
    // a LiveData has not emitted yet.
    var productId: String = ""
    var productImg: String = ""
    var valueCurrency: String = ""
    // The tapped view becomes the popup anchor, and the current tvSetValue text decides the popup
    // switch's starting state.
    override fun setupView(view: View) {
        itemView.llPopupMenu.setOnClickListener {
            Log.e("ItemClicked", "" + itemView.tvSetValue.text)
            onCustomItemsClicked(
                productId,
                view, "" + itemView.tvSetValue.text
            )
        }
    }

    // The adapter keeps the list it was given and does not observe changes. A new sublist
    // therefore needs a new adapter, as the observer above creates.
    class AdapterForItems(
        var viewModel: PostItemViewModel,
        var variants: List<GetProductsResponse.DataBean.ItemsBean.SubItemsBean>,
        var currency: String
    ) : RecyclerView.Adapter<AdapterForItems.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(
                R.layout.item_sub_mauin_menu, parent, false
            )
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItems(viewModel, variants[position], currency)
        }

        override fun getItemCount(): Int {
            return variants.size
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * This binds one variant row. The price line joins currency, price, stock and a
             * localized word; for example, currency "$", price 10 and stock 3 in English give "$
             * 10 . 3 Left".
             */
            fun bindItems(viewModel: PostItemViewModel, variant: GetProductsResponse.DataBean.ItemsBean.SubItemsBean, currency: String) {
                val tvSubName = itemView.findViewById(R.id.tvSubName) as TextView
                val tvPrice = itemView.findViewById(R.id.tvPrice) as TextView
                val toggle = itemView.findViewById(R.id.btnSwitch) as SwitchCompat
                val left: String
                // Only an exact "en" picks the English word; every other language value gets the
                // other word.
                if (AppUitls.lang.equals("en")) {
                    left = "Left"
                } else {
                    left = "Esquerdo"
                }
                tvSubName.text = variant.name
                tvPrice.text = currency + " " + variant.product_price + " . " + variant.stock_quantity + " " + left
                // Checked state is set before the listener is attached, and a recycled row's old
                // listener comes off first, so restoring it does not fire onAvailableVariant.
                toggle.setOnCheckedChangeListener(null)
                toggle.isChecked = variant.isProduct_availability
                // The switch maps to the same "1"/"2" codes used for products. The variant id
                // becomes text through concatenation.
                toggle.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        viewModel.onAvailableVariant("" + variant.product_variant_id, "1")
                    } else {
                        viewModel.onAvailableVariant("" + variant.product_variant_id, "2")
                    }
                }
            }
        }
    }

    // Builds a one-section popup with a single custom layout. viewBoundCallback wires every
    // control each time that layout is bound.
    fun onCustomItemsClicked(productId: String, view: View, value: String) {
        val menu = popupMenu {
            dropdownGravity = Gravity.END
            section {

                customItem {
                    layoutResId = R.layout.custom_popup_menu

                    // a callback called when the shown View is bound - simple ViewHolder pattern
                    viewBoundCallback = {
                        val toggle = it.findViewById(R.id.swirch) as SwitchCompat
                        if (value == "1") {
                            toggle.isChecked = true
                        } else {
                            toggle.isChecked = false
                        }
                        toggle.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                viewModel.onAvailableProduct("" + productId, "1")
                            } else {
                                viewModel.onAvailableProduct("" + productId, "2")
                            }
                        }

                        val llEditItem = it.findViewById(R.id.llEditItem) as LinearLayout
                        llEditItem.setOnClickListener {
                            // All three edit screens receive the product id under the same
                            // "PRODUCT_ID" extra key; the item screen also needs "PRODUCT_IMAGE".
                            itemView.context.startActivity(
                                Intent(itemView.context, AddNewItemActivity::class.java)
                                    .putExtra("PRODUCT_ID", "" + productId)
                                    .putExtra("PRODUCT_IMAGE", "" + productImg)
                            )
                        }

                        val llEditVariant = it.findViewById(R.id.ll_variant) as LinearLayout
                        llEditVariant.setOnClickListener {
                            itemView.context.startActivity(
                                Intent(itemView.context, AddVariantActivity::class.java)
                                    .putExtra("PRODUCT_ID", "" + productId)
                            )
                        }

                        val editInventory = it.findViewById(R.id.ll_inventory) as LinearLayout
                        editInventory.setOnClickListener {
                            itemView.context.startActivity(
                                Intent(itemView.context, AddInventoryActivity::class.java)
                                    .putExtra("PRODUCT_ID", "" + productId)
                            )
                        }
                    }
                }
            }
        }
        // The popup is anchored to the view that setupView passed in.
        menu.show(itemView.context, view)
    }
}
