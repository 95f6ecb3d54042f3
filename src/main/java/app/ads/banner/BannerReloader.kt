package app.ads.banner

import android.app.Activity
import android.content.SharedPreferences
import androidx.compose.runtime.State
import app.ads4.BannerAd
import app.logging.Profiler
import app.adconfig.LoadState
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.delay

class BannerReloader(
    private val bannerAd: BannerAd,
    private val activity: Activity,
    private val state: State<LoadState>
) {

    private var reloadDelay: Long = 0L

    /**
     * Only FAIL and IMPRESSED schedule a reload. A stored time of zero or below disables it.
     */
    suspend fun reload() {
        if (state.value != LoadState.FAIL && state.value != LoadState.IMPRESSED) return
        val reloadTime = (t_2.h.c as SharedPreferences).getLong("banner_reload_time", 0L)
        if (reloadTime <= 0L) return
        reloadDelay = reloadTime
        // Cancelling the calling coroutine during this wait skips the load.
        delay(reloadTime)
        Profiler.logger.tag(TAG)
        Profiler.logger.debug("${TAG}: fast reload banner with ${reloadDelay}s")
        bannerAd.loadAd(activity)
    }

    private companion object {
        const val TAG = "BannerView"
    }
}
