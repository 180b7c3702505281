/*
 * Shows a product's mapping option groups as one list of group headers and checkable option rows,
 * then sends the chosen option ids and amounts back as a JSON array. When the view model delivers
 * the mapping response, each group and its options are flattened into typed rows for the adapter,
 * and options already checked are recorded in the shared selection map. Option rows update that
 * map as boxes are ticked and amounts are typed. The Done button turns the map into id/amount
 * objects and passes them, with the product id, to the view model; the save response shows its
 * message and closes the screen.
 */
package com.calnelor.store.ui.activity.mappingOptions

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.calnelor.store.data.model.options.ModelViewMappingOptions
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.orderdetails.Item
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainSharedViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_for_mapping.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * The layout id and the injection hook are supplied to the base activity; the screen's work is
 * done in setupObservers and setupView.
 */
class AddMappingActivity : BaseActivity<AddMappingViewModel>() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel

    /**
     * Filled from the view model's getProductId; it stays empty until that emits, and Done sends
     * whatever it holds at that moment.
     */
    var productId = ""
    var productVariantId = ""

    override fun provideLayoutId(): Int {
        return R.layout.layout_for_mapping
    }
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }
    var orderId: Any = 0

    override fun setupObservers() {
        super.setupObservers()
        // The companion lists are static, so they are replaced with fresh ones here rather than
        // carried over from an earlier screen.
        arrayList = ArrayList()
        arrayListForAmount = ArrayList()
        // selectorbucket is static too: emptied, so another product's options are not sent.
        selectorbucket.clear()
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        btnMapping.visibility=View.GONE
        btnFloating.visibility=View.GONE
        my_toolbar.visibility=View.VISIBLE
        my_toolbar.menu.clear()
        my_toolbar.title = ""
        arrayList = ArrayList()
        viewModel.getProductId.observe(this) {
            productId = it
        }


        // Reached after onSaveOptions: the server's message is shown and the screen closes,
        // whatever the message says.
        viewModel.saveOptionsResponse.observe(this) {
            Toast.makeText(this,""+it.message,Toast.LENGTH_SHORT).show()
           finish()
        }

         viewModel.getResponseMapping.observe(this) {
             // Only a result of "1" builds rows; any other result leaves the list as it was.
             if (it.result == "1") {
                 val items: ArrayList<Item> = ArrayList<Item>()
                 // Flatten each option group into a header row followed by its option rows
                 for ((index, datum) in it.data.response_data.withIndex()) {
                     // Type 0 marks a group header and type 1 an option row; getItemViewType
                     // returns this value to pick the layout. For example, two groups with 2 and 3
                     // options give 7 rows: header, 2 options, header, 3 options.
                     items.add(Item(0,it.data.response_data[index]))
                     for ((childIndex, child) in it.data.response_data[index].options.withIndex()) {
                         items.add(Item(1,it.data.response_data[index].options[childIndex]))
                         // The checked options are taken from the data, as rows out of view are never bound.
                         if (child.isChecked) selectorbucket[""+child.id]=child.amount
                     }
                 }
                 rvPosts.adapter?.notifyDataSetChanged()

                 rvPosts.apply {
                     layoutManager = this@AddMappingActivity.linearLayoutManager
                     // A new adapter is built for each response, holding the flattened rows and
                     // the response itself.
                     rvPosts.adapter = CustomAdapter(this@AddMappingActivity,items,it,this@AddMappingActivity.linearLayoutManager)
                 }
             }
         }
        // The loading flag shows the progress bar while true and removes it from the layout while
        // false.
        viewModel.loading.observe(this) {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        btnContinue.text="Done"
        btnContinue.setOnClickListener {

            // Each entry of selectorbucket becomes an object with string fields;
            // {"12":"5","14":"0"} gives [{"id":"12","amount":"5"},{"id":"14","amount":"0"}]. The
            // entries follow HashMap order, not the order of the rows.
            val itemsArray = JSONArray()

            for (child in selectorbucket.keys) {
                if (selectorbucket.containsKey("$child")) {
                val childObject = JSONObject()
                childObject.put("id", "$child")
                childObject.put("amount", "${selectorbucket[child]}")
                itemsArray.put(childObject)
            }
            }

            Log.e("***Itemsss", "" + itemsArray)
            // The whole array goes as one JSON string, together with the product id read from
            // getProductId.
            viewModel.onSaveOptions(productId, itemsArray.toString())
        }
    }

    /**
     * Being static, these are reachable from the nested holders without a reference to the
     * activity, and they outlive any single activity instance.
     */
    companion object {
        var arrayList = ArrayList<Int>()
        var arrayListForAmount = ArrayList<String>()
        // Selected option id -> entered amount
        val selectorbucket = HashMap<String,String>()


    }

    /**
     * Renders the flattened rows using two view types taken from Item.type; the activity is handed
     * to option rows as their context.
     */
    class CustomAdapter(
        var activity: AddMappingActivity,
        var items: ArrayList<Item>,
        var mappingOptions: ModelViewMappingOptions,
        val layoutManager: LinearLayoutManager
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type 0 inflates the header layout; any other value inflates the option layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_show_mapping, parent, false)
                ViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mapping_check, parent, false)
                ViewHolderForItem(view)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int = items[position].type

        /**
         * The cast of each row's object must match the type given when the rows were built: a
         * group for 0, an option for 1, or the cast throws.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (items[position].type == 0) {
                val viewHolder = holder as ViewHolder
                viewHolder.bindItems(items[position].`object` as ModelViewMappingOptions.DataBean.ResponseDataBean)
            } else {
                val viewHolder = holder as ViewHolderForItem
                viewHolder.bindItems(activity,items[position].`object` as ModelViewMappingOptions.DataBean.ResponseDataBean.OptionsBean)
            }
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Shows the group's type text as the header title.
             */
            fun bindItems(group: ModelViewMappingOptions.DataBean.ResponseDataBean) {
                val textView = itemView.findViewById(R.id.tv_option_name) as TextView
                val rvCheck = itemView.findViewById(R.id.rvCheck) as RecyclerView

                textView.text = group.type
            }
        }

        class ViewHolderForItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // The amount's watcher of the option this row was last bound to.
            private var watcher: TextWatcher? = null

            /**
             * A bind first detaches the old listeners, then copies the option's state into the
             * row, and only then attaches new listeners tied to this option.
             */
            fun bindItems(
                context: Context,
                option: ModelViewMappingOptions.DataBean.ResponseDataBean.OptionsBean
            ) {
                val textView = itemView.findViewById(R.id.tv_option_name) as TextView
                val checkBox = itemView.findViewById(R.id.check_box) as CheckBox
                val etAmount = itemView.findViewById(R.id.et_amount) as EditText

                textView.text = option.name
                // A recycled row still holds the listeners of the option it showed before: they
                // come off first, so applying this option's state below runs neither.
                checkBox.setOnCheckedChangeListener(null)
                etAmount.removeTextChangedListener(watcher)

                // A checked option is already in selectorbucket, put there from the loaded data.
                if (option.isChecked) {
                    // The amount can be edited only while the option is checked.
                    etAmount.isEnabled = true
                }
                else {
                    etAmount.isEnabled = false
                }
                // Whether the amount field is shown depends only on the option's flag, not on
                // whether the option is checked.
                if (option.isShow_amount_field) {
                    etAmount.visibility = View.VISIBLE
                }
                else {
                    etAmount.visibility = View.GONE
                }
                // An empty amount empties the field too, which a recycled row may have filled.
                if (option.amount != "") {
                    etAmount.setText(option.amount)


                }
                else {
                    etAmount.setText("")
                }

                // Set while no listener is attached, so restoring the state does not write to
                // selectorbucket.
                checkBox.isChecked = option.isChecked
                // One watcher per row: the one of the option bound before was taken off above.
                // The amount is kept on the option too, so the row shows it when bound again.
                watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Keyed by the option id as a string; each edit overwrites the previous
                        // amount, so typing "1" and then "15" leaves "15".
                        selectorbucket[""+option.id]=etAmount.text.toString()
                        option.amount = etAmount.text.toString()

                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                }
                etAmount.addTextChangedListener(watcher)
                // Checking stores the current amount, or "0" if the field is empty, so a checked
                // option is always sent; unchecking removes it. For example, checking option 7
                // with an empty field stores 7 → "0", and typing 20 afterwards changes it to "20".
                checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
                    option.isChecked = isChecked
                    if (checkBox.isChecked == true) {
                        checkBox.isChecked = true
                        etAmount.isEnabled = true
                        if (etAmount.text.toString() == "") {
                            selectorbucket[""+option.id]="0"
                        }
                        else {
                            selectorbucket[""+option.id]=etAmount.text.toString()
                        }
                    }else {
                        etAmount.isEnabled = false
                        // Cleared first: the amount's watcher would put the id back.
                        etAmount.setText("")
                        selectorbucket.remove(""+option.id)
                    }
                    // Logs the whole selection map after every change of a box.
                    Log.e("***Itemsss", "" + selectorbucket)

                }
            }
        }
    }
}
