/*
 * Runs one time-bounded load for a banner and writes the outcome into it: a loaded view becomes
 * loadedAd with SUCCESS, anything else clears loadedAd and sets FAIL.
 */
package app.ads.banner

import android.app.Activity
import app.adconfig.LoadState
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.withTimeoutOrNull

object BannerRefreshTask {

    suspend fun refresh(
        banner: BannerAd,
        activity: Activity,
    ) {

        // Null here means either every unit failed or timeoutMillis ran out first, which cancels
        // the loader mid-unit.
        val result = withTimeoutOrNull(banner.timeoutMillis) {
            BannerLoader.load(
                banner,
                activity,
            )
        }

        if (result != null) {

            val isCollapsible =
                banner.bannerType == BannerConfig.BANNER_COLLAPSIBLE

            // Only collapsible banners destroy the view they held before it is replaced.
            if (isCollapsible)
                (banner.loadedAd as AdView?)?.destroy()

            banner.loadedAd = result
            banner.loadStartTime = System.currentTimeMillis()
            banner.stateFlow.value = LoadState.SUCCESS
        } else {

            banner.loadedAd = null

            banner.stateFlow.value = LoadState.FAIL
        }
    }
}
