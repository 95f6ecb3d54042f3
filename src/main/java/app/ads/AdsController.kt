/*
 * Two placements hold the onboarding pages' skip flags, and showInterstitial routes navigation
 * through AdManager.showAdThen so the next step runs after the ad.
 */
package app.ads

import android.app.Activity
import app.ads2.AdManager

/**
 * The screens' entry to the ads: the interstitial before a navigation, and the two onboarding
 * full-screen native ad pages (first: native, second: reward), each with a flag that the
 * onboarding resume effect acts on once.
 */
object AdsController {
    /**
     * Created once per process, so a flag set on one page stays set until something clears it.
     */
    private val first = AdPlacement()
    private val second = AdPlacement()

    fun firstPlacement(): AdPlacement = first

    fun secondPlacement(): AdPlacement = second

    /** Shows the interstitial when its frequency cap allows, then runs next. */
    fun showInterstitial(activity: Activity, next: () -> Any?) {
        // Wrapping next drops its result.
        AdManager.showAdThen(activity) { next() }
    }
}

/** One onboarding ad page; enabled asks the pager to move past it on the next resume. */
class AdPlacement {
    var enabled = false
}
