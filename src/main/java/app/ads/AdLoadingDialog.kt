/*
 * Keeps at most one loading dialog, a progress spinner that cannot be cancelled by back or outside
 * taps.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The loading dialog shown over the activity just before a full-screen ad, dismissed when the ad
 * closes or fails to show.
 */
object AdLoadingDialog {
    @JvmField
    var dialog: Dialog? = null

    @JvmStatic
    fun show(activity: Activity) {
        // Dismissing the previous dialog first stops dialogs from stacking and keeps one
        // reference.
        dialog?.dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }
}
