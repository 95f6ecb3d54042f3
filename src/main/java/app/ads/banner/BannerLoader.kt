/*
 * Tries a banner's ad units one at a time, in list order, and returns the first AdView that loads,
 * or null when every unit fails or is disabled. Each attempt suspends until its BannerAdListener
 * resumes the continuation, so units never load in parallel.
 */
package app.ads.banner

import android.app.Activity
import android.os.Bundle
import app.adconfig.AdGroupLoader
import app.media.PaidEventListener
import adsize.AdSizeUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogHolder
import kotlin.coroutines.resume

object BannerLoader {
    suspend fun load(
        banner: BannerAd,
        activity: Activity
    ): AdView? {

        for (adUnit in banner.ads) {
            val result = suspendCancellableCoroutine<AdView?> { continuation ->
                try {
                    // A disabled unit resumes null at once, so the loop moves straight to the next
                    // unit.
                    if (!adUnit.isEnabled()) {
                        continuation.resume(null)
                    } else {
                        val startAt = System.currentTimeMillis()

                        // The view is built on the activity, so this must run on the main thread,
                        // which BannerLoadStarter provides.
                        val adView = AdView(activity).apply {

                            adUnitId = adUnit.adUnitId

                            val width = banner.adWidth

                            setAdSize(
                                if (width == 0) {
                                    AdSizeUtil.adaptiveSize(activity, banner.bannerType)
                                } else {
                                    AdSizeUtil.fixedSize(activity, width, banner.bannerType)
                                }
                            )

                            adListener = BannerAdListener(
                                this,
                                banner,
                                adUnit,
                                startAt,
                                continuation,
                                banner. onImpression,
                                banner.onClicked
                            )

                            onPaidEventListener =
                                PaidEventListener(banner, adUnit, this, 11)
                        }

                        LogHolder.logger.apply {
                            setTag(banner.tagName)
                            debug("loading:  ${AdGroupLoader.buildAdLabel(adUnit)}")
                        }

                        val adRequest = AdRequest.Builder().apply {
                            val isCollapsible =
                                banner.bannerType == BannerConfig.BANNER_COLLAPSIBLE
                            // For collapsible banners the AdMob adapter gets a network-extras
                            // bundle that asks for a collapsible banner anchored at the bottom.
                            if (isCollapsible) {
                                addNetworkExtrasBundle(
                                    AdMobAdapter::class.java,
                                    Bundle().apply {
                                        putString(
                                            "collapsible",
                                            "bottom"
                                        )
                                    })
                            }
                        }.build()
                        adView.loadAd(adRequest)
                    }

                    // When the surrounding timeout cancels the wait, the banner's cleanup runs for
                    // the unit that is still loading.
                    continuation.invokeOnCancellation {
                        banner.cleanup(adUnit)
                    }
                } catch (e: Exception) {
                    // Any exception while building or requesting counts as a failed unit, so the
                    // loop goes on to the next one.
                    e.printStackTrace()
                    continuation.resume(null)
                }
            }
            if (result != null)
                return result  // found one → stop
        }

        // Reached when no unit produced a view, including when the unit list is empty.
        return null
    }
}
