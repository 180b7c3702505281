// Stand-in for the material-popup-menu library (com.github.zawadz88.materialpopupmenu), which no registry here serves.
// This is our own code, written from the app's callers; it is not the library's code.
// It gives what the app calls: popupMenu { dropdownGravity; section { customItem { layoutResId; viewBoundCallback } } }
// and show(context, anchor), shown in an android.widget.PopupWindow.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * Builds a popup menu: its sections in order, each with its custom items.
 */
fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    /** Which edge of the anchor the popup lines up with (a Gravity value). */
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    // Sections are merged into one list, so nothing separates them, unlike the library, which
    // draws a divider between sections.
    fun build() = MaterialPopupMenu(dropdownGravity, sections.flatMap { it.items })
}

class SectionHolder {
    internal val items = ArrayList<CustomItemHolder>()

    fun customItem(init: CustomItemHolder.() -> Unit) {
        items.add(CustomItemHolder().apply(init))
    }
}

class CustomItemHolder {
    /** The layout the item shows. */
    var layoutResId: Int = 0
    /** Called with the item's view once it is inflated. */
    var viewBoundCallback: (View) -> Unit = {}
}

class MaterialPopupMenu internal constructor(
    private val dropdownGravity: Int,
    private val items: List<CustomItemHolder>
) {
    /**
     * Shows the items below the anchor. A click on an item outside its own clickable views, or a
     * touch outside the popup, closes it.
     */
    fun show(context: Context, anchor: View) {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (item in items) {
            val view = LayoutInflater.from(context).inflate(item.layoutResId, content, false)
            item.viewBoundCallback(view)
            view.setOnClickListener { popup.dismiss() }
            content.addView(view)
        }
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor, 0, 0, dropdownGravity)
    }
}
