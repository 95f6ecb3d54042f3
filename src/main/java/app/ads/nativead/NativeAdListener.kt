/*
 * Relays ad SDK callbacks for one ad unit. A load failure resumes the waiting fetch with null so
 * it can try the next unit, while clicks and impressions are logged and forwarded with the unit's
 * adUnitId.
 */
package app.ads.nativead

import app.adconfig.AdDataConfig
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

class NativeAdListener(
    val loader: NativeAdLoader,
    val adUnit: AdDataConfig,
    val continuation: CancellableContinuation<NativeAd?>,
    val onImpression: (String) -> Unit,
    val onClicked: (String) -> Unit
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Timber.tag(loader.tagName).d("onAdClicked: ${adUnit.label}")
        // The click flag on n_2.y() is set only when that object reports isEnabled, and before
        // onClicked runs.
        if (n_2.y().isEnabled) {
            n_2.y().isReceivedClick = true
        }
        onClicked(adUnit.adUnitId)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.tag(loader.tagName).e("onAdFailedToLoad: ${adUnit.label} ${error.message}")
        continuation.resume(null)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Timber.tag(loader.tagName).i("onAdImpression: ${adUnit.label}")
        onImpression(adUnit.adUnitId)
    }

}
