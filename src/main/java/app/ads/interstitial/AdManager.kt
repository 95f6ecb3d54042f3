/*
 * Wraps the ad group loader for interstitials. The constructor filters and decodes the unit list,
 * load checks consent and network before it starts the waterfall on an IO coroutine, and show
 * hands the one loaded ad to the SDK with callbacks that close the loading dialog. State lives on
 * the inherited state flow and in loadedAd, and the process-wide AdConfig.isShowingAd flag blocks
 * a second show while one ad is up. Call load before show; show with no ready ad only reports that
 * nothing was shown.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.ads.AdLoadingDialog
import android.net.NetworkCapabilities
import app.aderror.ShowErrorInfo
import app.adconfig.AdConfig
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.adconfig.LoadState
import app.consent.ConsentManager
import app.utils.decodeBase64
import com.google.android.gms.ads.interstitial.InterstitialAd
import ed.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The interstitial loader: tries its units in order (Base64 pairs of pref key and unit id; pairs
 * with an empty part are dropped), keeps the first ad that loads and shows it. onImpression runs
 * at each impression and onLoaded with the outcome of each load. defaults is the compiled mask of
 * the arguments the caller left to their defaults (a null onLoaded does nothing).
 */
class AdManager(
    adIDs: Array<Pair<String, String>>,
    private val impressionCallback: () -> Any?,
    private val loadedCallback: ((Boolean) -> Any?)?,
    defaults: Int,
) : AdGroupLoader(
    ArrayList(adIDs.filter { it.first.isNotEmpty() && it.second.isNotEmpty() }.map {
        // Pairs were filtered before this step, so decoding only sees non-empty text, and the
        // units keep the order of adIDs.
        AdDataConfig(adUnitId = decodeBase64(it.second), prefKey = decodeBase64(it.first))
    })
) {
    /** The whole waterfall of one load must end within this many milliseconds. */
    val timeout = 20_000L
    var loadedAt = 0L
    var lastImpressionTime = 0L

    // With no loadedCallback this does nothing, so load code can report every outcome without a
    // null check.
    fun onLoaded(success: Boolean) {
        loadedCallback?.invoke(success)
    }

    fun onClick() {
        b_2.a.i(tagName)
        b_2.a.a("onAdClicked")
    }

    fun onImpression() {
        impressionCallback()
    }

    /** A loaded ad waits to be shown. */
    fun isReady(): Boolean = getState() == LoadState.SUCCESS && loadedAd != null

    /**
     * Starts a load unless a load runs or an ad waits. No enabled unit, no consent or no usable
     * network (Wi-Fi, cellular, Ethernet) sets FAIL.
     */
    fun load(context: Context) {
        // No active network, or null capabilities, means offline; a network with any one of the
        // three transports counts as online.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
        val connected = capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        // Checked before canShow, so a disabled, unconsented or offline call sets FAIL even while
        // an ad is held, which also makes isReady false.
        if (!isAnyAdEnabled() || !ConsentManager.getInstance().canRequestAds() || !connected) {
            b_2.a.i(tagName)
            b_2.a.a("loadAd: fail disable/internet/consent/billing")
            stateFlow.value = LoadState.FAIL
            return
        }
        // When canShow is false, the state and the held ad are left as they are.
        if (!canShow()) return
        // Set on the caller's thread before the coroutine starts, so observers see LOADING at
        // once.
        stateFlow.value = LoadState.LOADING
        // A fresh IO scope for each load; nothing here keeps or cancels it.
        CoroutineScope(Dispatchers.IO).launch { dispatchLoad(context) }
    }

    /**
     * Shows the loaded ad over activity: onDismissed after it closes, onFailed when it can't be
     * shown, onShown once it is on screen. With no ad ready, onNotShown runs at once. showLoading
     * puts the loading dialog over the activity first.
     */
    fun show(
        activity: Activity,
        showLoading: Boolean,
        onDismissed: () -> Unit,
        onFailed: (ShowErrorInfo) -> Any?,
        onShown: () -> Unit,
        onNotShown: () -> Unit,
    ) {
        val ad = loadedAd as InterstitialAd?
        if (!isReady() || ad == null || AdConfig.isShowingAd) {
            // Also taken while another full-screen ad is up, so two never overlap.
            onNotShown()
            return
        }
        // Set before show so no SDK event is missed; the dismissed and failed paths both close the
        // loading dialog before calling the caller's handler, while onShown is passed through as
        // it is.
        ad.fullScreenContentCallback = FullScreenCallback(this, {
            AdLoadingDialog.dialog?.dismiss()
            onDismissed()
        }, {
            AdLoadingDialog.dialog?.dismiss()
            onFailed(it)
        }, onShown)
        // The dialog goes up before the ad, so either callback finds it there to dismiss.
        if (showLoading) AdLoadingDialog.show(activity)
        // Set before show, so a second show call in the meantime takes the not-shown path.
        AdConfig.isShowingAd = true
        // A shown ad is used up.
        loadedAd = null
        // From here the loader holds no ad, so isReady stays false until a new load succeeds.
        ad.show(activity)
    }

    companion object {
        /** Runs next once: the first of the show callbacks to arrive clears the flag. */
        @JvmStatic
        fun runCallback(pending: Ref.BooleanRef, next: () -> Unit) {
            // The flag starts true. If dismissed and failed both arrive, next runs only for the
            // first, because the flag is already false by the second.
            if (pending.element) {
                pending.element = false
                next()
            }
        }

        /**
         * proceed and showOnce are aliases of runCallback; showOnce drops next's result.
         */
        @JvmStatic
        fun proceed(pending: Ref.BooleanRef, next: () -> Unit) = runCallback(pending, next)

        @JvmStatic
        fun showOnce(pending: Ref.BooleanRef, next: () -> Any?) = runCallback(pending) { next() }
    }
}

/** ads2.AdManager's name for the interstitial loader. */
typealias InterstitialLoader = AdManager
