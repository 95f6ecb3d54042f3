/*
 * A one-shot back handler: the first back press flags the banner for destruction through Compose
 * state, then hands the press on.
 */
package app.ads.banner

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

/**
 * The banner's back callback (off when skipBackCallback is set): it marks the banner for
 * destruction, steps aside and dispatches the back press again, so the screen's own back runs.
 */
class RetryBackCallback(
    skipBackCallback: Boolean,
    private val bannerAd: BannerAd,
    private val activity: Activity,
    private val needDestroy: MutableState<Boolean>
) : OnBackPressedCallback(!skipBackCallback) {

    override fun handleOnBackPressed() {
        needDestroy.value = true
        // Disabling before re-dispatch matters: otherwise the forwarded press would reach this
        // callback again and loop. A non-ComponentActivity gets no re-dispatch, so that press ends
        // here.
        isEnabled = false
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
