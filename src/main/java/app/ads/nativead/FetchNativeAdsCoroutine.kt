/*
 * Walks the loader's ad units in order and returns the first native ad that loads, or null when
 * none does. Each unit's callback-based load becomes one suspension. The ad callback resumes it
 * with the ad, while a disabled unit, a thrown exception or NativeAdListener's failure callback
 * resumes it with null. After a null result the loop waits loader.delay milliseconds and tries the
 * next unit. The overall time limit comes from the caller.
 */
package app.ads.nativead

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

class FetchNativeAdsCoroutine(
    private val loader: NativeAdLoader,
    private val context: Context
) {
    suspend fun run(): NativeAd? {
        // Example: with units [A disabled, B failing, C loading], A gives null at once, B gives
        // null from onAdFailedToLoad, and C's ad is returned; a unit after C is never requested.
        for (adUnit in loader.ads) {
            val onImpression: (String) -> Unit = { loader.onImpression(it) }
            val onClicked: (String) -> Unit = { loader.onClicked(it) }
            val adResult = suspendCancellableCoroutine<NativeAd?> { continuation ->
                try {
                    if (!adUnit.isEnabled()) {
                        continuation.resume(null)
                    } else {
                        // Video starts muted exactly when loader.volume is 0f.
                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(loader.volume == 0f)
                            .build()

                        val nativeAdOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()

                        val startTime = System.currentTimeMillis()

                        Timber.tag(loader.tagName).d("loading : ${adUnit.label}")
                        AdLoader.Builder(context, adUnit.adUnitId).apply {
                            forNativeAd {
                                continuation.resume(it)
                            }
                            withAdManagerAdViewOptions(
                                AdManagerAdViewOptions.Builder().apply {
                                    setManualImpressionsEnabled(false)
                                }.build()
                            )
                        }.withAdListener(
                            NativeAdListener(
                                loader = loader,
                                adUnit = adUnit,
                                continuation,
                                onImpression = onImpression,
                                onClicked = onClicked
                            )
                        )
                            .withNativeAdOptions(nativeAdOptions)
                            .build().loadAd(AdRequest.Builder().build())
                    }
                    // If the surrounding timeout cancels this wait, the loader is told which unit
                    // was cancelled.
                    continuation.invokeOnCancellation { loader.onLoadCancelled(adUnit) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A setup exception counts as a failed unit, so the loop moves on instead of
                    // stopping.
                    continuation.resume(null)
                }
            }

            if (adResult == null) {
                delay(loader.delay)
            } else {
                return adResult
            }
        }

        return null
    }

}
