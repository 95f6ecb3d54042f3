/*
 * Wraps a native ad unit and passes its load and click results on to a NativeAdListener.
 * loadNativeAd builds a NativeAdUnit through createNativeAdUnit, registers this object as its
 * listener and starts the load. The unit then calls onAdLoaded, onAdLoadFailed, onAdClicked or
 * onAdDismissed, and each of these forwards to the matching notify method. setNativeAdBinder and
 * releaseAd work on the unit held in nativeAdUnit, so loadNativeAd must run before either of them.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

/***
 * This class is responsible for handling the native ad flow
 */
class IronSourceNativeAd(
    private val listener: NativeAdListener,
    private val adTools: AdTools,
    private val nativeAdProperties: NativeAdProperties
) : BaseNativeAd(), NativeAdUnitListener, AdUnitCallbackListener {
    /**
     * Only loadNativeAd assigns this; if setNativeAdBinder or releaseAd reads it before that, an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var nativeAdUnit: NativeAdUnit

    private fun createNativeAdUnit(
        adTools: AdTools,
        adProperties: NativeAdProperties
    ): NativeAdUnit {
        IronLog.INTERNAL.verbose()

        // The unit's info comes from the given properties plus the settings that getAdSettings
        // returns at the moment of the call.
        val adUnitInfo = AdUnitFactory.create(
            adProperties = adProperties,
            config = getAdSettings().getSettings()
        )
        return NativeAdUnit(adTools, adUnitInfo, this)
    }

    // Ad unit callbacks
    override fun onAdLoadFailed(
        adUnitCallback: AdUnitCallback,
        error: IronSourceError?
    ) = notifyLoadFailed(adUnitCallback, error)

    override fun onAdLoaded(adUnitCallback: AdUnitCallback) = notifyAdLoaded(adUnitCallback)
    override fun onAdClicked(adUnitCallback: AdUnitCallback) = notifyAdClicked(adUnitCallback)
    override fun onAdDismissed(adUnitCallback: AdUnitCallback) = notifyAdDismissed(adUnitCallback)

    fun setNativeAdBinder(
        nativeAdBinder: NativeAdBinder
    ) = nativeAdUnit.setNativeAdBinder(
        nativeAdBinderWrapper = NativeAdBinderWrapper(nativeAdBinder)
    )

    fun releaseAd() = nativeAdUnit.release()

    fun loadNativeAd() {
        // Each call builds a new ad unit from the current ad settings, replaces the one held
        // before and loads it.
        nativeAdUnit = createNativeAdUnit(
            adTools,
            nativeAdProperties
        ).apply {
            setListener(this@IronSourceNativeAd)
        }
        nativeAdUnit.loadAd()
    }

    fun notifyAdLoaded(adUnitCallback: AdUnitCallback) {
        // The listener is told only when the callback carries ad info; when adInfo is null the
        // load passes silently.
        adUnitCallback.adInfo?.let {
            listener.onNativeAdLoaded(it)
        }
    }

    fun notifyAdClicked(adUnitCallback: AdUnitCallback) {
        // This follows the same rule as a load: a click with a null adInfo is not reported.
        adUnitCallback.adInfo?.let {
            listener.onNativeAdClicked(it)
        }
    }

    fun notifyAdDismissed(adUnitCallback: AdUnitCallback) {
        // Intentionally left empty
    }

    fun notifyLoadFailed(
        adUnitCallback: AdUnitCallback,
        error: IronSourceError?
    ) {
        // The error, which may be null, is passed on unchanged, and the callback object is not
        // used.
        listener.onNativeAdLoadFailed(error)
    }
}
