/*
 * Dialog model with two buttons whose click listeners come from the values map under "left_click"
 * and "right_click". Each handler forwards the clicked view to its listener and does nothing when
 * that listener is absent.
 */
package com.garvanix.aeps.sdk.ministatement.share

import android.content.Context
import android.view.View

class ShareStatementDialogViewModel(context: Context, alertValues: HashMap<String, Any>) {
    private var rClick: View.OnClickListener? = null
    private var lClick: View.OnClickListener? = null

    init {
        if (alertValues.containsKey("right_click")) rClick = alertValues["right_click"] as View.OnClickListener
        // A left_click entry whose value is null leaves lClick null instead of being cast.
        if (alertValues.containsKey("left_click")) {
            if (alertValues["left_click"] != null) lClick =
                alertValues["left_click"] as View.OnClickListener
        }
    }

    fun onLeftClick(view: View) {
        if (lClick != null) lClick!!.onClick(view)
    }

    fun onRightClick(view: View) {
        if (rClick != null) rClick!!.onClick(view)
    }
}
