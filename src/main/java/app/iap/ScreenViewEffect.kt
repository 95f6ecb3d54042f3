/*
 * When the effect starts, it logs a screen_view event only when trackScreenView is false. On the
 * first entry to a screen name that differs from ScreenTracker.currentScreen, it increments
 * AdManager.skipCount, records the name, and preloads an ad if showAd is set and AdManager allows
 * it.
 */
package app.iap

import androidx.compose.runtime.DisposableEffectScope
import app.ads2.AdManager
import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import app.nav.ActionFunction
import app.nav.LifecycleEffectResult
import com.facebook.appevents.n_2
import core.ContextProvider
import tracking.ScreenTracker

class ScreenViewEffect(
    private val trackScreenView: Boolean,
    private val screenName: String,
    private val showAd: Boolean,
) : (DisposableEffectScope) -> LifecycleEffectResult {

    override fun invoke(scope: DisposableEffectScope): LifecycleEffectResult {
        if (!trackScreenView) {
            val analytics = FirebaseAnalyticsHolder.getAnalytics()
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            analytics.logEvent("screen_view", bundle)
        }

        // Running again for the same screen does not repeat the count, the n_2.U call or the
        // preload.
        if (ScreenTracker.currentScreen != screenName) {
            AdManager.skipCount++
            n_2.U(ActionFunction(screenName, 10))
            ScreenTracker.currentScreen = screenName
            if (showAd && AdManager.canShowAd()) {
                AdManager.loadAd(ContextProvider.get())
            }
        }
        return LifecycleEffectResult(2)
    }
}
