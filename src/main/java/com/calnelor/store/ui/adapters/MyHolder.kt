/*
 * Holds one language row's text and tick views, looked up once when the row is inflated.
 */
package com.calnelor.store.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calnelor.store.R

class MyHolder(view:View) {
    var lang_text: TextView = view.findViewById(R.id.lang_text)
    var img_tick: ImageView = view.findViewById(R.id.img_tick)

}
