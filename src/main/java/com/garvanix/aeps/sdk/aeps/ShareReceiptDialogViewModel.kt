/*
 * Dialog model that takes the listener stored under "right_click" in the values map and calls it
 * with the clicked view in onConfirm; without that key, confirming does nothing.
 */
package com.garvanix.aeps.sdk.aeps

import android.content.Context
import android.view.View

class ShareReceiptDialogViewModel(context: Context, alertValues: HashMap<String, Any>) {
    private var rClick: View.OnClickListener? = null

    init {

        if (alertValues.containsKey("right_click")) rClick = alertValues["right_click"] as View.OnClickListener

    }


    fun onConfirm(view: View) {
        if (rClick != null) rClick!!.onClick(view)
    }


}
