/*
 * Passes the ad SDK's full-screen events for an app open ad on to the caller's lambdas and updates
 * the manager's load state and the global isShowingAd flag. Both dismissal and failure clear
 * isShowingAd. Failure also sets the state to FAIL, and an impression sets IMPRESSED. Each call to
 * n_2.U is wrapped, so an exception there is printed and the callback goes on.
 */
package app.ads.appopen

import app.aderror.ShowErrorInfo
import app.adconfig.AdConfig
import app.adconfig.LoadState
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ed.b_2

class FullScreenCallback(
    private val onClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    private val manager: AppOpenAdManager,
    private val onFailedToShow: (ShowErrorInfo) -> Unit,
    private val onImpression: () -> Unit,
    private val onShowed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // g is set only when f reads true; the click lambda runs either way.
        if (n_2.y().f) {
            n_2.y().g = true
        }
        onClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        try {
            n_2.U {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // isShowingAd is still true while onDismissed runs and is reset only afterwards.
        onDismissed()
        AdConfig.isShowingAd = false
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        b_2.a.i(manager.tagName)
        b_2.a.c("onAdFailedToShowFullScreenContent: ${error.message}")
        try {
            n_2.U {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The error's code and message are copied into ShowErrorInfo before the caller's handler
        // runs. isShowingAd and the FAIL state are set only after that handler returns.
        val showError = ShowErrorInfo(error.code, error.message)
        onFailedToShow(showError)
        AdConfig.isShowingAd = false
        manager.stateFlow.value = LoadState.FAIL
    }

    override fun onAdImpression() {
        super.onAdImpression()
        onImpression()
        manager.stateFlow.value = LoadState.IMPRESSED
    }

    /**
     * Neither isShowingAd nor the load state changes here.
     */
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        try {
            n_2.U {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onShowed()
    }

}
