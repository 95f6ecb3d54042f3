/*
 * Reports an ad's failure to show by dismissing the loading dialog and logging the error's code
 * and message.
 */
package adactions

import app.aderror.ShowErrorInfo
import app.ads.AdLoadingDialog
import logging.LogHolder

/** Run when a full-screen ad fails to show, picked by kind: 2 is AppOpenManager's (owner). */
class AdFailedToShowAction(private val owner: Any, private val kind: Int) : (ShowErrorInfo) -> Unit {
    override fun invoke(error: ShowErrorInfo) {
        // A kind other than 2 does nothing with the error.
        when (kind) {
            2 -> {
                // The loading dialog shown before the app-open ad goes away with the failure.
                AdLoadingDialog.dialog?.dismiss()
                LogHolder.logger.tag("AppOpenManager")
                LogHolder.logger.error("onAdFailedToShow: ${error.code} ${error.message}")
            }
        }
    }
}
