/*
 * Feeds a list widget one row per entry of the language list, each showing that entry's toString
 * text, and reuses recycled rows through the MyHolder kept in the row's tag.
 */
package com.calnelor.store.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.calnelor.store.R

class LanguageAdapter(var context: Context?, var language: ArrayList<*>?) : BaseAdapter() {

    override fun getCount(): Int {
        return language!!.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself, not the entry at that position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: MyHolder
        var rowView = convertView
        // With no recycled row, a new one is inflated and tagged with its holder.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_for_language, parent, false)
            holder = MyHolder(rowView)
            rowView.tag = holder

        }else{
            holder = rowView.tag as MyHolder
        }

        holder.lang_text.setText(language!!.get(position).toString())

        return rowView!!
    }
}
