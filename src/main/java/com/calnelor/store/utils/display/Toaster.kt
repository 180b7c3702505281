/*
 * Shows text as a short toast, creating a new Toast on each call.
 */
package com.calnelor.store.utils.display

import android.content.Context
import android.widget.Toast

object Toaster {

    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
