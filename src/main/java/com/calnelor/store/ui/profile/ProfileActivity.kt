/*
 * Shows the user's profile screen: setupView parses store opening hours saved as JSON under the
 * "STORE" shared-preferences key into Arr_time items and lists them horizontally through
 * AdapterForItems. setupObservers binds each LiveData of ProfileViewModel to its view and caches
 * the contact values in the lateinit fields. The logout button calls the view model, and its
 * showLogoutValue event shows a toast and restarts the app at SplashActivity in a fresh task.
 */
package com.calnelor.store.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calnelor.store.R
import com.calnelor.store.data.model.login.Arr_time
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.showStyles.ShowStylesActivity
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.splash.SplashActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ProfileActivity : BaseActivity<ProfileViewModel>() {

    /**
     * Apart from openTiming, which setupView sets, these fields are assigned only inside
     * observers, so reading one before its LiveData has emitted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openTiming: String
    lateinit var email: String
    lateinit var phone: String
    lateinit var merchantEmail: String
    lateinit var merchantPhone: String

    override fun injectDependencies(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun provideLayoutId() = R.layout.activity_profile

    override fun setupView(savedInstanceState: Bundle?) {
        val storePref = getSharedPreferences("STORE", Context.MODE_PRIVATE)
        openTiming = resources.getString(R.string.open_time)
        // The !! throws a NullPointerException when nothing has been stored under the "STORE" key,
        // so the timings must be saved before this screen opens.
        val storeTimings = storePref.getString("STORE", null)!!
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds Arr_time objects instead of
        // generic maps.
        val type: Type = object : TypeToken<List<Arr_time?>?>() {}.type
        val arrTime: List<Arr_time> = gson.fromJson(storeTimings, type)
        // An empty list leaves the RecyclerView without an adapter, so no timings are shown.
        if (arrTime.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rvStoreTimings).layoutManager = LinearLayoutManager(findViewById<RecyclerView>(R.id.rvStoreTimings).context)
            // This replaces the vertical manager set on the line above, so the list scrolls
            // horizontally.
            findViewById<RecyclerView>(R.id.rvStoreTimings).layoutManager = LinearLayoutManager(findViewById<RecyclerView>(R.id.rvStoreTimings).context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rvStoreTimings).adapter = AdapterForItems(arrTime)
        }
        findViewById<Button>(R.id.btnShowStyles).setOnClickListener {
            startActivity(Intent(this, ShowStylesActivity::class.java))

        }
        findViewById<Button>(R.id.btnLogout).setOnClickListener {
            viewModel.onLogout()
        }

    }

    override fun setupObservers() {
        super.setupObservers()


        viewModel.name.observe(this, Observer {
            findViewById<TextView>(R.id.tvName).text = it
        })
        viewModel.email.observe(this, Observer {
            email =  it
            findViewById<TextView>(R.id.tvEmail).text = it
        })
        viewModel.merchantEmail.observe(this, Observer {
            merchantEmail =  it
        })
        viewModel.merchantPhone.observe(this, Observer {
            merchantPhone =  it
            // This reads merchantEmail, so the merchantEmail observer must already have run or the
            // lateinit access throws. The span start skips the label and the space after it: with
            // a label of "Contact us" (10 characters), colouring starts at index 11.
            val ss = SpannableString(resources.getString(R.string.contact_us)+" $merchantPhone"+" or $merchantEmail")
            // Colours everything from the phone number to the end of the text blue
            ss.setSpan(ForegroundColorSpan(Color.BLUE),resources.getString(R.string.contact_us).length+1,ss.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tvBottomLayout).text = ss
        })
        viewModel.phone.observe(this, Observer {
            phone =  it
            findViewById<TextView>(R.id.tvPhone).text = it
        })
        viewModel.address.observe(this, Observer {
            findViewById<TextView>(R.id.tvAddress).text = it
        })
        viewModel.joinedDate.observe(this, Observer {
            findViewById<TextView>(R.id.tvJoinedDate).text = it
        })
        viewModel.loading.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressBar).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.showLogoutValue.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // Back cannot return to this screen, and finish() ends this one.
            startActivity(Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        })
        viewModel.image.observe(this, Observer {
            // A null image skips loading, so the view keeps whatever it already shows.
            if(it != null)
                // Loading through the application context ties the request to the app's lifetime
                // rather than this activity's.
                Glide.with(this.applicationContext).load(it).into(findViewById<AppCompatImageView>(R.id.ivImage))
        })
    }

    class AdapterForItems(var timings: List<Arr_time>) : RecyclerView.Adapter<AdapterForItems.ViewHolder>(){


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_store_timings, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Position is always between 0 and timings.size - 1, because getItemCount reports the
            // list size.
            holder.bindItems(timings[position])
        }

        override fun getItemCount(): Int {
            return timings.size
        }

        class ViewHolder (itemView: View): RecyclerView.ViewHolder(itemView){
            fun bindItems(timing: Arr_time){
                itemView.findViewById<TextView>(R.id.tvDay).text = timing.day
                // The value is placed straight after a fixed prefix: an open_time of "09:00" shows
                // as "Open time:- 09:00".
                itemView.findViewById<TextView>(R.id.tvOpenTime).text = "Open time:- ${timing.open_time}"
                itemView.findViewById<TextView>(R.id.tvCloseTime).text = "Close time:- ${timing.close_time}"
            }
        }
    }

}
