package com.calnelor.store.utils.display

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ProgressBar

object ProgressDialog {

    /**
     * A dialog showing only a spinner. It is not cancelable, so the caller must dismiss it.
     */
    fun progressDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressBar(context))
        // Neither back nor an outside tap closes it.
        dialog.setCancelable(false)
        return dialog
    }
}
