/*
 * Moves a banner load onto the main dispatcher and runs one BannerRefreshTask pass there,
 * suspending until it finishes.
 */
package app.ads.banner

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BannerLoadStarter {
    suspend fun start(
        banner: BannerAd,
        activity: Activity
    ) {
        withContext(Dispatchers.Main) {
            BannerRefreshTask.refresh(
                banner,
                activity
            )
        }
    }
}
