/*
 * Relays full-screen interstitial events from Google Mobile Ads to the manager and to the caller's
 * three lambdas. Dismissal and a failed show both clear the global AdConfig.isShowingAd flag, and
 * a failed show also sets the manager's state to FAIL. An impression records its time, notifies
 * the manager and sets IMPRESSED.
 */
package app.ads.interstitial

import app.aderror.ShowErrorInfo
import app.adconfig.AdConfig
import app.adconfig.LoadState
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ed.b_2

class FullScreenCallback(
    val manager: AdManager,
    val onDismissed: () -> Unit,
    val onFailed: (ShowErrorInfo) -> Unit,
    val onShown: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // g is set only when f is already true on the object that n_2.y() returns; the manager is
        // notified of the click either way.
        if (n_2.y().f) {
            n_2.y().g = true
        }
        manager.onClick()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The caller's callback runs before the flag is cleared, so it still sees
        // isShowingAd as true.
        onDismissed()
        AdConfig.isShowingAd = false
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        b_2.a.i(manager.tagName)
        b_2.a.c("onAdFailedToShowFullScreenContent: ${error.message}")
        // onFailed runs before isShowingAd is cleared and before the state becomes FAIL, so it
        // still observes the earlier values.
        onFailed(ShowErrorInfo(error.code, error.message))
        AdConfig.isShowingAd = false
        manager.stateFlow.value = LoadState.FAIL
    }

    override fun onAdImpression() {
        super.onAdImpression()
        b_2.a.i(manager.tagName)
        b_2.a.a("onAdImpression: " + manager.ads.map { it.prefKey })
        // lastImpressionTime is updated before the manager is notified and before the state moves
        // to IMPRESSED.
        manager.lastImpressionTime = System.currentTimeMillis()
        manager.onImpression()
        manager.stateFlow.value = LoadState.IMPRESSED
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // This only forwards to onShown; isShowingAd is not changed here.
        onShown()
    }
}
