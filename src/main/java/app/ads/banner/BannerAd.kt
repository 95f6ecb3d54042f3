/*
 * Builds a banner ad group from pairs of base64-encoded strings and starts its load. loadAd checks
 * the enabled flags, AppContainer's isAllowed and a usable network, and sets FAIL on stateFlow
 * when any check fails. Otherwise it sets LOADING and hands off to BannerLoadStarter, which runs
 * BannerRefreshTask on the main thread. BannerRefreshTask in turn runs BannerLoader under
 * timeoutMillis. Those objects read adWidth and bannerType and write the result back into loadedAd
 * and stateFlow.
 */
package app.ads.banner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.utils.decodeBase64
import app.adconfig.LoadState
import appstate.AppContainer
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogHolder

class BannerAd(
    adIDs: Array<Pair<String, String>>,
    val name: String,
    var bannerType: BannerConfig
) : AdGroupLoader(
    ads = adIDs.filter {
        /**
         * Pairs where either string is empty are dropped before decoding, so an array whose pairs
         * are all empty yields a group with no units.
         */
        !it.first.isNullOrEmpty() && !it.second.isNullOrEmpty()
    }.map {
        // The kept strings are decoded and passed in swapped order: the pair's second element
        // first, then its first.
        AdDataConfig(
            decodeBase64(it.second),
            decodeBase64(it.first)
        )
    }
) {

    override fun reset() {
        // Clean up loaded ads
        (loadedAd as AdView?)?.destroy()
        loadedAd = null
    }

    companion object {
        val instances = arrayListOf<Any>()

        /** A banner of one unit: the placement names it and keys its enabled flag. */
        fun create(adUnitKey: String, placement: String, config: BannerConfig) =
            BannerAd(arrayOf(placement to adUnitKey), placement, config)
    }

    // Zero makes BannerLoader ask for an adaptive size; any other value is a fixed width, e.g. 320
    // gives fixedSize(activity, 320, bannerType).
    var adWidth: Int = 0

    // Bounds the whole pass over every unit in BannerRefreshTask, not each unit separately.
    val timeoutMillis = 20_000L

    val onImpression: () -> Unit = {
    }
    val onClicked: () -> Unit = {
    }


    fun loadAd(activity: Activity) {
        if (!isAnyAdEnabled() || !AppContainer.instance.isAllowed()) {
            LogHolder.logger.apply {
                setTag(tagName)
                debug("loadAd: fail ${ads.map { it.prefKey }} disable/internet/consent/billing")
            }
            stateFlow.value = LoadState.FAIL
            return
        }

        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when the active network reports a Wi-Fi, cellular or Ethernet transport; no
        // active network or no capabilities counts as offline.
        val hasInternet = connectivityManager
            .activeNetwork
            ?.let { network ->
                connectivityManager
                    .getNetworkCapabilities(network)
                    ?.let { caps ->
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
            } ?: false

        if (!hasInternet) {
            LogHolder.logger.apply {
                setTag(tagName)
                debug("loadAd: fail ${ads.map { it.prefKey }} disable/internet/consent/billing")
            }
            stateFlow.value = LoadState.FAIL
            return
        }


        if (needsLoad()) {
            stateFlow.value = LoadState.LOADING

            LogHolder.logger.apply {
                setTag(tagName)
                debug("loadAd: load ${name} - type ${bannerType}")
            }
            // The load starts on IO and then switches to the main thread inside BannerLoadStarter,
            // where the AdView is built; loadAd returns before any result arrives.
            CoroutineScope(Dispatchers.IO).launch {
                    BannerLoadStarter.start(this@BannerAd, activity)
            }
        } else {
            LogHolder.logger.apply {
                setTag(tagName)
                debug("loadAd:ad is available ${canShow()}")
            }
        }
    }


}
