/*
 * Preloads an app-open ad when the user leaves a chosen activity and shows it when the whole app
 * comes back to the foreground. onActivityStarted records the activity to show over.
 * onActivityPaused starts a background load for activities on the load list, if consent and a
 * network allow it. The process-level onResume then calls onShowAdsResume, which shows the loaded
 * ad after a loading dialog and a 500 ms delay. The shared AdConfig.isShowingAd flag gates every
 * step while an ad is up, and adResumeDisabled skips exactly one resume.
 */
package ads.appopen

import adactions.AdFailedToShowAction
import app.adconfig.AdConfig
import app.adconfig.LoadState
import adsettings.CallbackRequest
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdLoadingDialog
import app.ads.appopen.AppOpenAdManager
import app.ads.appopen.FullScreenCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import app.consent.ConsentManager
import fontrequest.FontRequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogHolder
import app.nav.SetupSupplier
import runnables.ShowAdDelayed

/**
 * Constructing it registers the object with the application and the process lifecycle, and it
 * becomes the companion instance, so the newest one constructed replaces any earlier one there.
 */
class AppOpenManager(application: Application, val config: CallbackRequest) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    var currentActivity: Activity? = null
    /**
     * Never changes from true; it is only read through f and isEnabled.
     */
    private val resumeAllowed = true
    /**
     * Created on first access to value and cast to AppOpenAdManager at each use, so the first
     * pause or resume that passes the early checks builds it.
     */
    private val adManager: Lazy<*>
    var fontRequestConfig: FontRequestConfig? = null
    /**
     * One-shot switch: while true, pauses don't load, and the next process resume clears it
     * instead of showing an ad.
     */
    var adResumeDisabled = false
    /**
     * Master switch checked by both onActivityPaused and onResume; init sets it true, and d writes
     * it directly.
     */
    var canResumeAds: Boolean

    init {
        instance = this
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        canResumeAds = true
        adManager = lazy(AppOpenManagerAction(this, 0))
    }

    // Other names for these members: App and MapActionHandler use resumeJob; n_2.y() callers use
    // d, f, g (isEnabled, isReceivedClick) and appOpenAdManager.
    var resumeJob: FontRequestConfig? by ::fontRequestConfig
    var d: Boolean by ::canResumeAds
    val f: Boolean get() = resumeAllowed
    var g: Boolean by ::adResumeDisabled
    val isEnabled: Boolean get() = f
    var isReceivedClick: Boolean by ::adResumeDisabled

    /**
     * Holds the same Lazy object as adManager, so both names share one AppOpenAdManager.
     */
    @JvmField
    val appOpenAdManager: Lazy<*> = adManager

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (!AdConfig.isShowingAd && canResumeAds && !adResumeDisabled) {
            val className = activity.componentName.className
            // An activity is loaded for only if it is on the load list and not on the disable
            // list, so a name found on both lists is skipped.
            val isLoadActivity = config.loadResumeActivities.any { it.name == className }
            val isDisabledActivity = config.disableResumeActivities.any { it.name == className }
            if (!isLoadActivity || isDisabledActivity) {
                LogHolder.logger.tag(TAG)
                LogHolder.logger.debug("onActivityPaused: skip ads resume")
                return
            }
            LogHolder.logger.tag(TAG)
            LogHolder.logger.debug("onActivityPaused: load Ads resume $className")

            val adManager = this.adManager.value as AppOpenAdManager
            val enabled = adManager.isEnabled()
            val stateFlow = adManager.loadStateFlow
            val tagName = adManager.tagName
            // Both the manager's enabled flag and consent to request ads are needed before any
            // network check.
            if (enabled && ConsentManager.getInstance().canRequestAds()) {
                val connMgr =
                    activity.getSystemService("connectivity") as ConnectivityManager
                val network = connMgr.activeNetwork
                if (network != null) {
                    val capabilities = connMgr.getNetworkCapabilities(network)

                    // The active network must carry Wi-Fi, cellular or Ethernet; with no active
                    // network, no capabilities, or none of these transports, control falls through
                    // to FAIL.
                    if (capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        if (adManager.shouldLoad()) {
                            // LOADING is set on the calling thread before the IO launch, so a
                            // state read right after this call already sees LOADING.
                            stateFlow.value = LoadState.LOADING
                            CoroutineScope(Dispatchers.IO).launch {
                                adManager.loadAd(activity)
                            }
                            return
                        }
                        // When shouldLoad is false the state is left as it is and only logged.
                        LogHolder.logger.tag(tagName)
                        LogHolder.logger.debug("loadAd:ad is available ${adManager.getState()}")
                        return
                    }
                }
            }
            LogHolder.logger.tag(tagName)
            LogHolder.logger.debug("loadAd: fail disable/internet/consent/billing")
            // Reached when the manager is disabled, consent is missing, or no usable network was
            // found.
            stateFlow.value = LoadState.FAIL
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Activity starts while an ad is showing do not replace currentActivity, so it keeps
        // pointing at the last activity started outside an ad.
        if (!AdConfig.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Called for the process lifecycle, so it runs when the app as a whole returns to the
     * foreground, not on each activity resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!canResumeAds) {
            LogHolder.logger.tag(TAG)
            LogHolder.logger.debug("onResume: skip ad resume")
            return
        }
        if (adResumeDisabled) {
            adResumeDisabled = false
            LogHolder.logger.tag(TAG)
            LogHolder.logger.debug("onResume: disableAdResumeByClickAction")
            return
        }
        // Matches against currentActivity; when it is null no name matches and the show goes
        // ahead.
        for (activity in config.disableResumeActivities) {
            if (activity.name == currentActivity?.componentName?.className) {
                LogHolder.logger.tag(TAG)
                LogHolder.logger.debug("onResume: disable ad resume in this activity")
                return
            }
        }
        LogHolder.logger.tag(TAG)
        LogHolder.logger.debug("onResume: show ads resume")
        return onShowAdsResume()
    }

    private fun onShowAdsResume() {
        val isStart =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED,
            )
        if (!isStart) {
            LogHolder.logger.tag(TAG)
            LogHolder.logger.debug("onShowAdsResume: app not started")
            return
        }
        // With no activity recorded there is nothing to show over, so nothing happens.
        val currentActivity1 = currentActivity ?: return
        val onAdFailedToShow = AdFailedToShowAction(this, 2)
        val onImpression = AppOpenManagerAction(this, 1)
        val onAdClicked = AppOpenManagerAction(this, 2)
        val onAdOpenShow = AppOpenManagerAction(this, 3)
        val onAdClosed = AppOpenManagerAction(this, 4)
        val onAdNextAction = SetupSupplier(15)
        val adManager = this.adManager.value as AppOpenAdManager
        val enabled = adManager.isEnabled()
        val tagName = adManager.tagName
        // isShowingAd is checked again here so that a resume arriving during an ad does not start
        // a second one.
        if (enabled && ConsentManager.getInstance().canRequestAds() && !AdConfig.isShowingAd) {
            val state =
                adManager.getState()
            // Only the state with ordinal 2 lets the loaded ad be shown
            when (state.ordinal) {
                0, 1, 3, 4 -> {
                    LogHolder.logger.tag(tagName)
                    LogHolder.logger.error("show: error status -> $state")
                }
                2 -> {
                    val content = adManager.loadedAd as AppOpenAd?
                    content?.setImmersiveMode(true)
                    content?.fullScreenContentCallback =
                        FullScreenCallback(
                            onAdClicked,
                            onAdClosed,
                            adManager,
                            onAdFailedToShow,
                            onImpression,
                            onAdOpenShow,
                        )
                    AdLoadingDialog.show(currentActivity1)
                    // The flag is set before the delayed show, so pauses, starts and resumes in
                    // the 500 ms gap are already gated.
                    AdConfig.isShowingAd = true
                    // ShowAdDelayed runs 500 ms later on the main looper and receives the
                    // activity, the manager and the failure action.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ShowAdDelayed(
                            currentActivity1,
                            adManager,
                            onAdFailedToShow,
                            7,
                        ),
                        500,
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            LogHolder.logger.tag(tagName)
            LogHolder.logger.error("show: error enabled/canShowAds/condition/isShowingAds")
        }
    }

    companion object {
        var instance: AppOpenManager? = null
        const val TAG = "AppOpenManager"
    }
}
