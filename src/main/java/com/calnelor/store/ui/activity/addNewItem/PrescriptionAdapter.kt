/*
 * Shows a list of image URI strings as thumbnails in a RecyclerView, with Picasso loading each
 * row's image from the string at its position. The list is held by reference, so the caller
 * changes dataList and notifies the adapter to change what is shown.
 */
package com.calnelor.store.ui.activity.addNewItem

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R
import com.squareup.picasso.Picasso

class PrescriptionAdapter(
    var context: Context?,
    var dataList: ArrayList<String>,
    var from:Int
) : RecyclerView.Adapter<PrescriptionAdapter.EnqiuryViewHolder>() {

    lateinit var noImages: NoImages
    lateinit var sharedPreferences: SharedPreferences



    interface NoImages {
        fun noImages()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnqiuryViewHolder {
        // The cast requires the context passed to the constructor to be an AddNewItemActivity; any
        // other context, or null, makes creating a row throw.
        noImages = context as AddNewItemActivity
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.prescription_image_list, parent, false)
        return EnqiuryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: EnqiuryViewHolder, position: Int) {
        sharedPreferences =
            context!!.getSharedPreferences("Image", Context.MODE_PRIVATE)
        // Each entry must parse as a URI. Picasso fetches and decodes it in the background and
        // then sets the bitmap into this row's ImageView, so a recycled row gets the image for its
        // new position.
        Picasso.get().load(Uri.parse(dataList[position])).into(holder.image_prescription)

    }


    inner class EnqiuryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var image_prescription: ImageView = itemview.findViewById(R.id.image_prescription)
    }
}
