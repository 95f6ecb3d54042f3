package com.facebook.applinks

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * a: the loading dialog shown over the activity just before an app-open ad, dismissed when the
 * ad closes or fails to show.
 */
object b_2 {
    @JvmField
    var a: Dialog? = null

    @JvmStatic
    fun F(activity: Activity) {
        a?.dismiss()
        a = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }
}
