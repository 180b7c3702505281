/*
 * Shows drivers in a list with a checkbox on each row and sends the chosen drivers to the view
 * model as a manual request. Everything the screen shows comes from AllDriversViewModel as
 * LiveData: the driver list, the reply to that request, a verify-order reply and a loading flag,
 * all wired up in setupObservers. Each row's checkbox adds or removes its driver id in
 * selectedDriverIds. setupObservers empties that list, and the confirm button turns it into a JSON
 * array. Because the list lives in the companion object, every instance of this screen shares it.
 */
package com.calnelor.store.ui.activity.AllDrivers

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calnelor.store.R
import com.calnelor.store.data.model.allDrivers.Drivers
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_driver.*
import kotlinx.android.synthetic.main.item_driver.view.*
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class AllDriversActivity : BaseActivity<AllDriversViewModel>() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Refers to this activity and is used as the Intent's context when the dialog's Ok button
     * opens MainActivity.
     */
    val context: AllDriversActivity = this
    var orderId:Any=0

    companion object {
        const val TAG = "MainActivity"
        /**
         * Holds the ids of checked drivers as strings. It sits in the companion object so the
         * nested ViewHolder, which holds no reference to the activity, can read and change it.
         */
        var selectedDriverIds: ArrayList<String> = ArrayList()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_driver
    }


    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        btnCancel.setOnClickListener {
            finish()
        }
        btnConfirm.setOnClickListener {
            // With drivers 7 and 12 checked, in that order, the body becomes
            // [{"id":"7"},{"id":"12"}]. Entries follow the order of checking. An empty selection
            // still sends "[]".
            val jsonArray = JSONArray()
            for (item in selectedDriverIds) {
                val jsonObject = JSONObject()
                jsonObject.put("id", "$item")
                jsonArray.put(jsonObject)
            }
            Log.e("***Itemsss","$jsonArray")
            viewModel.manualRequestToDrivers(this,jsonArray.toString())
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Replaces the shared list so that ids checked on an earlier instance of this screen are
        // dropped.
        selectedDriverIds= ArrayList()

        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        my_toolbar.visibility=View.VISIBLE
        my_toolbar.title="Select Drivers"
        my_toolbar.menu.clear()
        // Shows the request's reply in a dialog that back or an outside tap cannot close. Its Ok
        // button opens MainActivity.
        viewModel.getManualRideResponse().observe(this, Observer {message->
            val builder = AlertDialog.Builder(this)
            builder.setMessage(message)

            builder.setCancelable(false)
            builder.setPositiveButton("Ok") { dialog, id ->
                dialog.dismiss()
                startActivity(Intent(context,MainActivity::class.java))
            }
            val alert = builder.create()
            alert.show()
        })

        // Shows the reply text briefly, then closes this screen.
        viewModel.getVerifyOrderResponse().observe(this, Observer {
            Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
            finish()
        })
        // Each new driver list gets a fresh adapter, so the checkboxes are redrawn from
        // selectedDriverIds.
        viewModel.getPosts().observe(this, Observer {

            rvPosts.layoutManager = linearLayoutManager
            val adapter = CustomAdapter(
                rvPosts,
                it.data.drivers,
                linearLayoutManager
            )
            // findViewById also checks the view it is called on, so here it returns rvPosts
            // itself.
            rvPosts.findViewById<RecyclerView>(R.id.rvPosts).adapter = adapter

        })
        viewModel.getLoading().observe(this, Observer {
            pb_loading.visibility = if (it)View.VISIBLE else View.GONE
        })

    }



    /**
     * Binds each Drivers entry to an item_driver row. The RecyclerView is passed along so that
     * Glide can use it when loading images.
     */
    class CustomAdapter(var recyclerView: RecyclerView, var drivers: List<Drivers>, val layoutManager: LinearLayoutManager) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

        // Number of drivers in the list
        override fun getItemCount(): Int {
            return drivers.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomAdapter.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_driver, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: CustomAdapter.ViewHolder, position: Int) {
            val item = drivers[position]
            holder.bindItems(position,item, layoutManager, recyclerView)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(position:Int,driver: Drivers, layoutManager: LinearLayoutManager, recyclerView: RecyclerView) {
                val textViewUserName: TextView = itemView.findViewById(R.id.tvDriverName)
                val textViewUserDistance: TextView = itemView.findViewById(R.id.tvDriverDistance)
                val shopImage: ImageView = itemView.findViewById(R.id.ivDriverImage)
                textViewUserName.text = driver.name
                textViewUserDistance.text = driver.distance
                // Ties the image load to the RecyclerView, so the load follows that view's
                // lifecycle.
                Glide.with(recyclerView).load(driver.profile_image).into(shopImage)

                // A recycled row shows whether this driver is chosen, without the listener of the
                // driver it showed before.
                itemView.checkSelect.setOnCheckedChangeListener(null)
                // Ids are compared as text. Driver 7 shows checked when the list holds "7", which
                // is built the same way as when it was added.
                itemView.checkSelect.isChecked = selectedDriverIds.contains("" + driver.id)
                // Keeps selectedDriverIds in step with the checkbox. Checking adds the id as a string, and
                // unchecking removes one equal entry.
                itemView.checkSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (itemView.checkSelect.isChecked){
                        selectedDriverIds?.add("" + driver.id)
                    }else{
                        selectedDriverIds?.remove("" + driver.id)
                    }

                    Log.e("***Itemsss","${selectedDriverIds}")
                }

            }
        }
    }
}
