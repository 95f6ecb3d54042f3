package app.ads.banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.AdView
import app.ads4.BannerAd
import app.adconfig.LoadState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class BannerStateCollector(
    private val isPreview: Boolean,
    private val bannerAd: BannerAd,
    private val context: Context?,
    private val state: State<LoadState>,
    private val adWrapper: MutableState<AdViewWrapper?>
) {

    /**
     * Reads the state once per call and never suspends.
     */
    suspend fun collect() {
        when (state.value) {
            LoadState.NONE -> {
                adWrapper.value = null
            }
            LoadState.FAIL, LoadState.IMPRESSED -> {
                updateAdView()
            }
            LoadState.LOADED -> {
                // A loaded ad clears the wrapper unless isPreview is set; FAIL or IMPRESSED later
                // installs it.
                if (!isPreview) adWrapper.value = null
            }
            LoadState.NH -> {
                // Connected means Wi-Fi, cellular or ethernet transport on the active network
                val isConnected = context?.let { ctx ->
                    val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.activeNetwork?.let { network ->
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        capabilities?.let {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } ?: false

                    } ?: false
                } ?: false

                // A null context counts as offline; when connected, the current wrapper is kept.
                if (!isConnected) {
                    adWrapper.value = null
                }
            }
            // LOADING: the shown ad stays while the next one loads.
            else -> {}
        }
    }

    private fun updateAdView() {
        // A null loaded ad leaves the current wrapper untouched.
        val loadedAdView = bannerAd.loadedAd as AdView?
        adWrapper.value?.let { adView ->
            if (adWrapper.value?.adView?.responseInfo?.responseId != loadedAdView?.responseInfo?.responseId) {
                loadedAdView?.let { adWrapper.value = AdViewWrapper(it) }
            }
        } ?: run {
            loadedAdView?.let { adWrapper.value = AdViewWrapper(it) }
        }
    }
}
