/*
 * Only kind 7 does anything; any other kind makes run return without effect. The held ad is read
 * when run executes rather than when the runnable is posted, so an ad dropped in the meantime
 * takes the failure path.
 */
package runnables

import android.app.Activity
import app.aderror.ShowErrorInfo
import app.adconfig.AdConfig
import app.adconfig.LoadState
import app.ads.appopen.AppOpenAdManager
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Posted by AppOpenManager 500 ms after it marks an ad as showing (kind 7): shows the held
 * app-open ad over activity. With no ad held, the show fails the way the SDK's failure callback
 * does: onFail runs, the showing flag is cleared and the state reads FAIL.
 */
class ShowAdDelayed(
    private val activity: Activity,
    private val manager: AppOpenAdManager,
    private val onFail: (ShowErrorInfo) -> Unit,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                // This is a nullable cast: null passes through, but a non-null value of another
                // type throws ClassCastException.
                val ad = manager.loadedAd as AppOpenAd?
                if (ad != null) {
                    ad.show(activity)
                } else {
                    // Error code -1 and a fixed message stand for the case where no ad was held.
                    onFail(ShowErrorInfo(-1, "no app open ad loaded"))
                    // Resets the shared showing flag so that it does not stay true after a show
                    // that never took place.
                    AdConfig.isShowingAd = false
                    manager.stateFlow.value = LoadState.FAIL
                }
            }
        }
    }
}
