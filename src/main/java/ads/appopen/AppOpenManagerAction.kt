/*
 * Routes AppOpenManager's ad events through one class chosen by kind. Kind 0 creates the manager
 * its lazy needs. The other kinds log a lifecycle event with the current activity's class name,
 * and kind 4 also dismisses the loading dialog. KindedCall returns whatever call produces, so one
 * class can serve both value-returning and Unit callbacks.
 */
package ads.appopen

import app.ads.appopen.AppOpenAdManager
import app.ads.AdLoadingDialog
import logging.LogHolder

/**
 * AppOpenManager's callbacks, picked by kind: 0 makes the app-open ad manager (the initializer of
 * its lazy), 1 impression, 2 click, 3 shown, 4 closed (the loading dialog goes away).
 */
class AppOpenManagerAction(private val owner: AppOpenManager, private val kind: Int) : KindedCall<Unit>() {
    /**
     * A kind outside 0 through 4 returns Unit and does nothing.
     */
    override fun call(): Any? =
        when (kind) {
            // The source holds no app-open unit ids, so the manager gets none and loads nothing.
            0 -> AppOpenAdManager(emptyArray())
            1 -> log("onAdImpression")
            2 -> log("onAdClicked")
            3 -> log("onAdShowedFullScreenContent")
            // The dialog is dismissed before logging, so it closes even if the log line is lost.
            4 -> {
                AdLoadingDialog.dialog?.dismiss()
                log("onAdDismissedFullScreenContent")
            }
            else -> Unit
        }

    private fun log(message: String) {
        LogHolder.logger.tag("AppOpenManager")
        // With no current activity the template prints null, for example "onAdClicked null".
        LogHolder.logger.debug("$message ${owner.currentActivity?.componentName?.className}")
    }
}

/**
 * A callback typed () -> R whose value is whatever call() returns: kind 0 above hands the ad
 * manager to the lazy although the callbacks of the other kinds are typed () -> Unit.
 */
abstract class KindedCall<R> : () -> R {
    /**
     * call returns Any?, which lets kind 0 return the manager where the other kinds return Unit.
     */
    abstract fun call(): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = call() as R
}
