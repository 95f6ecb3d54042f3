/*
 * Holds a group of native ad units, decides whether a load may start and publishes the outcome
 * through stateFlow. loadAd checks for enabled units, consent, a network transport, canShow and a
 * reload throttle, then marks LOADING and launches the fetch chain. Those coroutines write SUCCESS
 * or FAIL, loadedAd and loadStartTime back onto this loader, which the next throttle check reads.
 */
package app.ads.nativead

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.adconfig.LoadState
import app.consent.ConsentManager
import app.utils.decodeBase64
import com.facebook.appevents.n_2
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Pairs with an empty first or second value are dropped. The rest go through decodeBase64, the
 * first value becoming prefKey and the second adUnitId.
 */
class NativeAdLoader(adIDs: Array<Pair<String, String>>) : AdGroupLoader(
    adIDs.filter {
        it.first.isNotEmpty() && it.second.isNotEmpty()
    }.map {
        AdDataConfig(
            adUnitId = decodeBase64(it.second),
            prefKey = decodeBase64(it.first)
        )
    }
) {
    // Cleared by RefreshNativeAdCoroutine at the start of every fetch; while true, an IMPRESSED ad
    // is reloaded even inside the throttle window.
    var skipReload: Boolean = false
    val volume: Float = 0f
    val timeout: Long = 20000L
    val delay: Long = 0
    val onImpression: (String) -> Unit = {}
    val onClicked: (String) -> Unit = {}

    init {
        Timber.tag(tagName).d("createAds ${ads.map { it.prefKey }}: ")
    }

    fun loadAd(context: Context) {
        if (!isAnyAdEnabled() || !ConsentManager.getInstance().canRequestAds() || context == null) {
            Timber.tag(tagName).d("loadAd: fail ${ads.firstOrNull()?.prefKey} disable/internet/consent/billing")
            stateFlow.value = LoadState.FAIL
        } else {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            // Counts as online only when the active network has a Wi-Fi, cellular or Ethernet
            // transport; no active network or no capabilities gives false.
            val isConnected = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } == true

            if (isConnected) {
                // When canShow() is false the call returns without touching the state.
                if (canShow()) {

                    val timeReloadInMills = RemoteConfig.instance.prefs.getLong("native_min_time_reload", 0L)

                    // Throttle: with native_min_time_reload at 30000 ms and the ad loaded 10 s
                    // ago, an IMPRESSED ad is kept and no load starts; a value of 0 turns the
                    // throttle off.
                    if (getState() == LoadState.IMPRESSED && !skipReload && timeReloadInMills > 0 && System.currentTimeMillis() - loadStartTime < timeReloadInMills) {
                        Timber.tag(tagName).d("ad just show < ${timeReloadInMills / 1000}s")
                    } else {

                        stateFlow.value = LoadState.LOADING
                        CoroutineScope(Dispatchers.IO).launch {
                            AdLoadDelayCoroutine(this@NativeAdLoader, context).run()
                        }
                    }
                }
            } else {
                Timber.tag(tagName).d("loadAd: fail ${ads.firstOrNull()?.prefKey} disable/internet/consent/billing")
                stateFlow.value = LoadState.FAIL
            }
        }
    }

    override fun reset() {
        n_2.U { stateFlow.value = LoadState.NONE }
    }
}
