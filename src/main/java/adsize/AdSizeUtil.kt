/*
 * Computes banner sizes for ads.
 */
package adsize

import android.app.Activity
import app.ads.banner.BannerConfig
import com.google.android.gms.ads.AdSize

/** The banner's size: adaptive to the screen width, or a fixed width in dp (50 dp high). */
object AdSizeUtil {
    fun adaptiveSize(activity: Activity, type: BannerConfig): AdSize {
        val metrics = activity.resources.displayMetrics
        // Converts the pixel width to dp, so 1080 px at density 2.625 gives 411 dp after
        // truncation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
    }

    /**
     * type is not read; the height is always 50 dp.
     */
    fun fixedSize(activity: Activity, width: Int, type: BannerConfig): AdSize = AdSize(width, 50)
}
