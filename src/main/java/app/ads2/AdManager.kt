/*
 * Keeps the app's ad loaders as shared fields and decides when the interstitial loaders load and
 * show. Those decisions compare skipCount with the remote "screen_skip_inter" value, which
 * defaults to 2. showInterstitial loads one of the two interstitial loaders, chosen by priority.
 * showAdThen shows whichever of secondaryFlow or mainFlow is ready, wraps the caller's next action
 * in the show callbacks, and clears skipCount after a show. skipCount lives in AdCounter, so that
 * object shares this counter.
 */
package app.ads2

import La.l_2
import android.app.Activity
import android.content.Context
import app.adconfig.LoadState
import app.ads.banner.BannerConfig
import app.ads.interstitial.DeferredInvoker
import app.ads.interstitial.InterstitialLoader
import app.ads.nativead.NativeAdLoader
import app.nav.DelegatingAction
import app.nav.ScreenCallback
import app.nav.SetupSupplier
import config.RemoteConfig
import com.pridatra.gpscamera.App
import kotlin.jvm.internal.Ref

object AdManager {

    @JvmField
    val splashFlow = l_2.b(SetupSupplier(1))
    @JvmField
    val appOpenFlow = l_2.b(SetupSupplier(8))

    @JvmField
    val mainFlow = l_2.b(SetupSupplier(9))

    @JvmField
    val secondaryFlow = l_2.b(SetupSupplier(10))
    @JvmField
    val exitFlow = l_2.b(SetupSupplier(11))
    @JvmField
    val resumeFlow = l_2.b(SetupSupplier(12))

    @JvmField
    val nativeFlow = l_2.b(SetupSupplier(13))
    @JvmField
    val rewardFlow = l_2.b(SetupSupplier(14))
    @JvmField
    val interstitialFlow = l_2.b(SetupSupplier(2))
    @JvmField
    val introFlow = l_2.b(SetupSupplier(3))
    @JvmField
    val bannerFlow = l_2.b(SetupSupplier(6))
    @JvmField
    val nativeBannerFlow = l_2.b(SetupSupplier(7))


    /**
     * Delegated to AdCounter.skipCount, so every read and write here goes to that property.
     */
    var skipCount by AdCounter::skipCount

    /**
     * Picks the branch in showInterstitial: High loads secondaryFlow, and any other level loads
     * mainFlow.
     */
    var priority = PriceLevel.High

    /** priority under the name the interstitial impression callbacks set. */
    var priceLevel: PriceLevel by ::priority

    /** Whether an impression should start the next interstitial load; cleared once one starts. */
    var pendingLoad = true
    /**
     * canShowAd returns only this flag.
     */
    var enabled = true

    var bannerSize = BannerConfig.BANNER_ADAPTIVE

    fun showInterstitial(context: App) {
        // Returns early while either interstitial loader is LOADING, so no second load starts on
        // top of a running one.
        if ((mainFlow.value as InterstitialLoader).getState() == LoadState.LOADING ||
            (secondaryFlow.value as InterstitialLoader).getState() == LoadState.LOADING
        ) {
            return
        }

        if (priority == PriceLevel.High) {
            // With the default of 2 and skipCount 2: nextCount is 3 and requiredSkips is 3, so
            // secondaryFlow loads. With skipCount 1, nextCount 2 < 3 and 1 > 2 is false, so
            // nothing loads.
            val nextCount = skipCount + 1
            val requiredSkips =
                RemoteConfig.instance.prefs.getLong("screen_skip_inter", 2) + 1

            if (nextCount >= requiredSkips || isSkipWindowPassed()) {
                (secondaryFlow.value as InterstitialLoader).load(context)
            }
        } else if (isSkipWindowPassed()) {
            (mainFlow.value as InterstitialLoader).load(context)
        }
    }

    /**
     * With the default of 2, this is true only once skipCount reaches 3 or more.
     */
    fun isSkipWindowPassed(): Boolean {
        val threshold = RemoteConfig.instance.prefs.getLong("screen_skip_inter", 2)
        return skipCount > threshold
    }

    fun getBannerFlow(): NativeAdLoader = bannerFlow.value as NativeAdLoader
    fun getNativeFlow(): NativeAdLoader = nativeFlow.value as NativeAdLoader
    fun getRewardFlow(): NativeAdLoader = rewardFlow.value as NativeAdLoader
    fun getInterstitialFlow(): NativeAdLoader = interstitialFlow.value as NativeAdLoader

    fun canShowAd(): Boolean = enabled

    /**
     * The Context must be an App, or the cast throws ClassCastException.
     */
    fun loadAd(context: Context) = showInterstitial(context as App)

    fun showAd(activity: Activity, onNextAction: () -> Unit) = showAdThen(activity, onNextAction)

    fun showAdThen(activity: Activity, onNextAction: () -> Unit) {

        val isSkipWindowPassed = isSkipWindowPassed()
        // True only when the skip window has passed and the loader picked below is ready. It is
        // computed before showing, so the reset at the end does not depend on how the show turns
        // out.
        val didShow = isSkipWindowPassed &&
            (if ((secondaryFlow.value as InterstitialLoader).isReady()) secondaryFlow.value as InterstitialLoader
            else mainFlow.value as InterstitialLoader).isReady()
        // Prefers secondaryFlow when it is ready and falls back to mainFlow otherwise.
        val primaryFlow =
            if ((secondaryFlow.value as InterstitialLoader).isReady()) secondaryFlow.value as InterstitialLoader
            else mainFlow.value as InterstitialLoader
        val shouldShow = isSkipWindowPassed()

        val nextAction = DelegatingAction(onNextAction, 3)
        // A single flag, starting true, shared by every callback wrapper and by proceed, so
        // whichever path runs sees the same state.
        val paused = Ref.BooleanRef()
        paused.element = true
        if (shouldShow && activity != null) primaryFlow.show(
            activity,
            true,
            DeferredInvoker(paused, nextAction, 0),
            ScreenCallback(1, paused, nextAction),
            DeferredInvoker(paused, nextAction, 1),
            DeferredInvoker(paused, nextAction, 2)
        )

        else InterstitialLoader.proceed(paused, nextAction)
        // Resets the counter only after a loader was actually ready to show.
        if (didShow) skipCount = 0


    }

}
