/*
 * Short names under which AppOpenManager checks, observes and starts loads on AppOpenAdManager.
 */
package ads.appopen

import android.content.Context
import app.adconfig.LoadState
import app.ads.appopen.AppOpenAdManager
import app.ads.appopen.launchAdLoad
import xc.AdStateFlow

// The names AppOpenManager calls AppOpenAdManager's members by.

/** Whether any of the manager's units is enabled. */
fun AppOpenAdManager.isEnabled(): Boolean = isAnyAdEnabled()

/** Whether a new load should start: not while one is loading or a loaded ad waits. */
fun AppOpenAdManager.shouldLoad(): Boolean = canShow()

val AppOpenAdManager.loadStateFlow: AdStateFlow<LoadState> get() = stateFlow

/**
 * Suspends until launchAdLoad returns, so it must be called from a coroutine.
 */
suspend fun AppOpenAdManager.loadAd(context: Context) = launchAdLoad(context)
