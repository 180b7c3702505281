/*
 * Shows a product's variants in a list and uses one bottom sheet form both to add a new variant
 * and to edit an existing one. The view model supplies the product id and a details response. The
 * details observer rebuilds the variant list, the weight-unit and status spinners and the continue
 * button's label. Floating buttons either open mapping or clear the form for a new variant, while
 * a row's edit card fills the same form through the nested adapter. Saving sends the form to the
 * view model, and its reply collapses the sheet and requests the details again.
 */
package com.calnelor.store.ui.activity.addVariant

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_two
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity
import com.calnelor.store.ui.activity.mappingOptions.AddMappingActivity
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainSharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.layout_for_variant.*

import javax.inject.Inject

class AddVariantActivity : BaseActivity<AddVariantViewModel>(){
    private lateinit var behavior: BottomSheetBehavior<CardView>
    /**
     * Null until setupView sets it to false; the add_fab handler unwraps it with !!, so that
     * handler must not run before setup.
     */
    var isAllFabsVisible: Boolean? = null
    companion object {
        const val TAG = "MainActivity"
    }
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel
    /**
     * Key of the weight unit sent on save, kept in step with spinnerWeight by its listener or set
     * directly when editing.
     */
    var weightId:Int = 0
    /**
     * arrStatus/arrStatusId and arrWeight/arrWeightId are parallel lists indexed by spinner
     * position: the label shown at position p has its key at index p of the matching id list.
     */
    private val arrStatus = ArrayList<String>()
    private val arrStatusId= ArrayList<Int>()
    private val arrWeight = ArrayList<String>()
    private val arrWeightId= ArrayList<Int>()
    /**
     * Result code of the latest details response; the continue button treats only "1" as a
     * successful load.
     */
    var response = ""
    /**
     * Reset to 0 on each successful details load, so btnSave refuses to save until a status is
     * picked or an edit card supplies one.
     */
    var statusId = 1
    var productId = ""
    /**
     * Empty for a new variant (cleared by add_alarm_fab); an edit card sets it to that row's id.
     * It is passed as the last save argument.
     */
    var productVariantId = ""
    /**
     * Copied from the details response; "1" makes btnContinue require a variant and go on to
     * inventory, any other value just closes the screen.
     */
    var manageInventory = ""
    var orderId: Any = 0
    override fun setupView(savedInstanceState: Bundle?) {

        // The placeholders are paired with key 0, so spinner position 0 maps to id 0 and a save on
        // the status placeholder is rejected.
        arrStatus.add("Status")
        arrStatusId.add(0)
        arrWeight.add("Select Weight")
        arrWeightId.add(0)
        behavior = BottomSheetBehavior.from(bottom_sheet)
        // The two secondary buttons and their labels start hidden; add_fab shows or hides them
        // together.
        add_person_fab.visibility = View.GONE
        add_alarm_fab.visibility = View.GONE
        add_person_action_text.visibility = View.GONE
        add_alarm_action_text.visibility = View.GONE
        isAllFabsVisible = false
        add_person_fab.setOnClickListener { view ->
startActivity(Intent(this, AddMappingActivity::class.java).putExtra("PRODUCT_ID","$productId"))

            add_person_fab.visibility = View.GONE
            add_alarm_fab.visibility = View.GONE
            add_person_action_text.visibility = View.GONE
            add_alarm_action_text.visibility = View.GONE
        }
        // Prepares the sheet for a new variant: fields empty, both spinners back on their
        // placeholder and productVariantId cleared, so the save is not tied to an existing row.
        add_alarm_fab.setOnClickListener { view ->

            et_sku.setText("")
            et_price.setText("")
            et_weight.setText("")
            et_discount.setText("")
            productVariantId = ""
            spinnerWeight.setSelection(0)
            spinnerStatus.setSelection(0)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        // Flips the secondary buttons and labels between shown and hidden and stores the new state
        // in isAllFabsVisible.
        add_fab.setOnClickListener { view ->
            isAllFabsVisible = if (!isAllFabsVisible!!) {
                add_person_fab.show()
                add_alarm_fab.show()
                add_person_action_text.visibility = View.VISIBLE
                add_alarm_action_text.visibility = View.VISIBLE
                true
            } else {
                add_person_fab.hide()
                add_alarm_fab.hide()
                add_person_action_text.visibility = View.GONE
                add_alarm_action_text.visibility = View.GONE
                false
            }
        }
        btnSave.setOnClickListener {
            // Only the status is checked; weightId is sent as it stands, including 0 from the
            // placeholder.
            if (statusId==0){
                Toast.makeText(this,"Please select status",Toast.LENGTH_SHORT).show()
            }else {
                viewModel.onSaveDataTwo(
                    et_sku.text.toString(),
                    et_product_name.text.toString(),
                    statusId.toString(),
                    et_price.text.toString(),
                    et_discount.text.toString(),
                    weightId.toString(),
                    et_weight.text.toString(),
                    productId,
                    productVariantId
                )
            }
        }
        btnContinue.setOnClickListener {
            if (manageInventory == "1") {
                // Inventory is kept per variant, so the product needs one first.
                if (response == "1" && (rvPosts.adapter?.itemCount ?: 0) > 0) {
                    // The adapter is null until the first successful details load, and it is then
                    // counted as 0 rows, so this branch also needs a successful last response.
                    startActivity(
                        Intent(
                            this,
                            AddInventoryActivity::class.java
                        ).putExtra("PRODUCT_ID", "$productId")
                    )
                    // Finishing removes this screen from the back stack after handing the product
                    // id to inventory.
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        "Please add variant first",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }else{
               finish()
            }

        }
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int =R.layout.layout_for_variant

    override fun setupObservers() {
        super.setupObservers()


        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        my_toolbar.visibility = View.VISIBLE
        my_toolbar.menu.clear()
        my_toolbar.title = resources.getString(R.string.variants)

        // productId is used by mapping, save, reload and inventory. Until this observer delivers
        // it, those calls receive an empty string.
        viewModel.getProductId.observe(this) {
            productId = it
        }
        viewModel.saveStepTwoResponse.observe(this) {
            Toast.makeText(this, "" + it.message, Toast.LENGTH_SHORT).show()
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Details are requested again for the same productId after each save reply, whatever
            // its message says.
            viewModel.againCallGetDetailsApi(productId)
        }


viewModel.getResponseStepTwo
    .observe(this, {
        // response is stored even on failure, but the list, spinners and product name are only
        // rebuilt when the result is "1".
        response = it.result
        if (it.result == "1") {
            manageInventory = it.data.data.manage_inventory.toString()
            if(manageInventory=="1"){
                btnContinue.text = resources.getString(R.string.continue_txt)
            }else{
                btnContinue.text = resources.getString(R.string.done)
            }
            et_product_name.setText(it.data.data.name)
            rvPosts.adapter?.notifyDataSetChanged()
            rvPosts.layoutManager = linearLayoutManager
            // The label lists are cleared and given a fresh placeholder, while the selected keys
            // reset to 0 so a stale selection cannot carry over.
            arrWeight.clear()
            arrStatus.clear()
            weightId = 0
            statusId = 0

            arrStatus.add(resources.getString(R.string.status))
            arrWeight.add(resources.getString(R.string.select_weight))

            // A new adapter is built over the whole response each time, so edits and additions
            // show up once the reload arrives.
            rvPosts.adapter = CustomAdapter(this, it, linearLayoutManager)


            // Example on a first load: product_status [(1, Active), (2, Inactive)] gives arrStatus
            // [placeholder, Active, Inactive] and arrStatusId [0, 1, 2].
            for (j in 0 until it.data.product_status.size) {
                arrStatus.add(it.data.product_status[j].value)
                arrStatusId.add(it.data.product_status[j].key)
            }
            if (spinnerStatus != null) {
                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item, arrStatus
                )
                spinnerStatus.adapter = adapter
            }
            spinnerStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    // Continuing the example, picking "Inactive" at position 2 sets statusId to
                    // arrStatusId[2] = 2.
                    statusId = arrStatusId[position]

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            for (j in 0 until it.data.arr_weight_unit.size) {
                arrWeight.add(it.data.arr_weight_unit[j].value)
                arrWeightId.add(it.data.arr_weight_unit[j].key)
            }
            if (spinnerWeight != null) {
                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item, arrWeight
                )
                spinnerWeight.adapter = adapter
            }
            spinnerWeight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {

                     // Same position-to-key lookup as status, over the weight-unit lists.
                     weightId = arrWeightId[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


        }

    })


        viewModel.loading.observe(this, {
            pb_loading.isVisible = it
        })



    }

    /**
     * Lists the response's product_variants and hands every row the activity, so a row's edit card
     * can write straight into the activity's form and selection fields.
     */
    class CustomAdapter(var activity: AddVariantActivity, var details: GetDetailsStep_two, val layoutManager: LinearLayoutManager) : RecyclerView.Adapter<CustomAdapter.ViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_variant, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


            // Each row receives its variant plus the response's full weight-unit and status
            // tables, which it uses to turn keys into labels.
            holder.bindItems(activity,details.data.product_variants[position], details.data.arr_weight_unit, details.data.product_status, layoutManager)
        }

        override fun getItemCount(): Int {
            return details.data.product_variants.size
        }
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Fills one row from its variant, resolving weight unit and status keys into labels by
             * a linear scan of the tables, and installs the edit handler.
             */
            fun bindItems(activity: AddVariantActivity, variant: GetDetailsStep_two.DataBeanX.ProductVariantsBean, arrWeight: List<GetDetailsStep_two.DataBeanX.ArrWeightUnitBean>, arrStatus: List<GetDetailsStep_two.DataBeanX.ProductStatusBean>, layoutManager: LinearLayoutManager) {
                val tvSku = itemView.findViewById(R.id.tvSku) as TextView
                val tvProductName = itemView.findViewById(R.id.tvProductName) as TextView
                val tvPrice = itemView.findViewById(R.id.tvPrice) as TextView
                val tvWeight = itemView.findViewById(R.id.tvWeight) as TextView
                val llWeight = itemView.findViewById(R.id.llWeight) as LinearLayout
                val tvStatus = itemView.findViewById(R.id.tvStatus) as TextView
                val llStatus = itemView.findViewById(R.id.llStatus) as LinearLayout
                val cardEdit = itemView.findViewById(R.id.card_edit) as CardView

                tvSku.text = variant.sku_id
                tvProductName.text = variant.product_title
                tvPrice.text = variant.product_price
                // The weight line is shown only when the unit key matches an entry; a null weight
                // hides it, otherwise it reads weight followed by the unit label, e.g. "500 g".
                if (arrWeight.isNotEmpty()) {
                    for (i in arrWeight.indices) {
                        if (variant.weight_unit_id == arrWeight[i].key) {
                            val strWeightUnit = arrWeight[i].value
                            if (variant.weight==null){
                                llWeight.visibility= View.GONE
                            }else{
                                llWeight.visibility= View.VISIBLE
                                tvWeight.text =
                                    variant.weight+" "+strWeightUnit
                            }


                        }
                    }
                }
                // The status label is the value whose key equals variant.status; with no match the
                // text is left as it was.
                if (arrStatus.isNotEmpty()) {
                    for (i in arrStatus.indices) {
                        if (variant.status == arrStatus[i].key) {
                            val strStatus = arrStatus[i].value
                            tvStatus.text = strStatus
                        }
                    }
                }

                // Status key 1 gets a dark green background; every other key, unknown ones
                // included, gets red.
                if (variant.status == 1) {
                    llStatus.setBackgroundColor(itemView.resources.getColor(R.color.dark_green))
                } else {
                    llStatus.setBackgroundColor(itemView.resources.getColor(R.color.red))
                }

                // Pre-fill the bottom sheet with this variant for editing
                cardEdit.setOnClickListener {
                    // Keys and positions stay 0 when the variant's unit or status is not in the
                    // tables, which leaves that spinner on its placeholder.
                    var weightUnitId = 0
                    var statusId = 0
                    var weightPosition = 0
                    var statusPosition = 0
                    activity.productVariantId=variant.id.toString()
                    if (arrWeight.isNotEmpty()) {
                        for (i in arrWeight.indices) {
                            if (variant.weight_unit_id == arrWeight[i].key) {
                                weightUnitId = variant.weight_unit_id
                                // The spinner shows server entry i at i + 1, after its placeholder.
                                weightPosition = i + 1

                            }
                        }
                    }
                    if (arrStatus.isNotEmpty()) {
                        for (i in arrStatus.indices) {
                            if (variant.status == arrStatus[i].key) {
                                statusId = variant.status
                                // Example: variant status 2 matching table index 1 gives
                                // statusPosition 2, the same spinner position as in the activity's
                                // list.
                                statusPosition = i + 1

                            }
                        }
                    }
                   // A missing discount appears as "0" and a missing weight or title as an empty
                   // field, so the form never receives null.
                   val discount = variant.discount
                        ?: "0"
                    val weight = variant.weight
                        ?: ""
                    val sku_id = variant.sku_id
                    val product_title = variant.product_title
                        ?: ""
                    val product_price = variant.product_price

                    openBottoSheetForEdit(
                        weightUnitId,
                        statusId,
                        activity,
                        discount,
                        sku_id,
                        product_title,
                        product_price,
                        weightPosition,
                        statusPosition,
                        weight
                    )
                }
            }

            /**
             * Writes the prepared values into the activity's form and selection fields, then
             * expands the sheet; the following save goes out with productVariantId already set by
             * the caller.
             */
            private fun openBottoSheetForEdit(
                weightUnitId: Int,
                statusId: Int,
                activity: AddVariantActivity,
                discount: String,
                sku_id: String,
                product_title: String,
                product_price: String,
                weightPosition: Int,
                statusPosition: Int,
                weight: String
            ) {
                activity.et_sku.setText(sku_id)
                activity.et_product_name.setText(product_title)
                activity.et_price.setText(product_price)
                activity.et_weight.setText(weight)
                activity.et_discount.setText(discount)
                activity.spinnerWeight.setSelection(weightPosition)
                // Set directly as well as through setSelection, because a spinner only notifies
                // its listener when the selected position actually changes.
                activity.weightId = weightUnitId
                activity.statusId = statusId
                activity.spinnerStatus.setSelection(statusPosition)
                activity.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }

        }





}
