/*
 * Forces the lazy holder and casts it to the interstitial loader; a holder of any other type
 * throws ClassCastException.
 */
package app.adshow

import android.app.Activity
import app.ads.interstitial.InterstitialLoader
import app.ui.ClickableHelper

/** Shows the interstitial a lazy ad holder loads, then runs next (at once when none can show). */
object AdShowHelper {
    fun showAd(holder: Lazy<*>, activity: Activity, next: () -> Unit) =
        ClickableHelper.showLoadedAd(holder.value as InterstitialLoader, activity, next)
}
