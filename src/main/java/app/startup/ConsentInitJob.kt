/*
 * Starts the UMP consent check for the shared ConsentManager taken from AppContainer. It builds
 * request parameters with EEA debug geography and the configured hashed test device IDs, and
 * stores the consent information on the manager. It then requests an update with
 * ConsentInfoUpdateListener and ConsentErrorListener as callbacks. Straight after the request, it
 * may set canRequestAdsState to true, and SplashFlowJob observes that state.
 */
package app.startup

import android.app.Activity
import android.content.Context
import app.adconfig.AdConfig
import app.callbacks.ConsentInfoUpdateListener
import app.consent.ConsentManager
import app.container.AppContainer
import app.listeners.ConsentErrorListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentInitJob(
    private val context: Context
) {

    fun run() {

        val tag = AdConfig.TAG

        val p = AppContainer.getInstance().consentManager

        // requestConsentInfoUpdate needs an Activity, so any other Context throws
        // ClassCastException here.
        val activity = context as Activity

        val params = ConsentRequestParameters.Builder()

        val application = p.application

        val debugSettings =
            ConsentDebugSettings.Builder(application).apply {

                setDebugGeography(
                    ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                )

                p.config.testDeviceIds.forEach {
                    addTestDeviceHashedId(it)
                }

            }.build()

        params.setConsentDebugSettings(debugSettings)

        val build = params.setTagForUnderAgeOfConsent(false).build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(application)
        p.consentInformation = consentInformation

        consentInformation?.requestConsentInfoUpdate(
            activity,
            build,
            ConsentInfoUpdateListener(8, activity, p),
            ConsentErrorListener(
                p,
                14
            )
        )

        // Ads may be requested only once per process
        val info = p.consentInformation
        // The update request finishes asynchronously, so canRequestAds() here reflects consent
        // stored earlier. getAndSet runs only after that check passes, so the once-per-process
        // flag is not used up while ads are still disallowed.
        if (info != null && info.canRequestAds() && !ConsentManager.adsRequested.getAndSet(true)) {

            p.canRequestAdsState.value = true
        }
    }
}
