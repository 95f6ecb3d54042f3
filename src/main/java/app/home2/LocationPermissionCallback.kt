/*
 * Provides two permission callbacks that share the same success path. That path logs the event,
 * removes Location from the manager's missing list, preloads an interstitial if other permissions
 * are still missing, and starts location updates. The first callback ignores its argument and
 * checks the grant again through N_2.R. The second decides from the result map it receives.
 */
package app.home2

import app.ads2.AdManager
import app.analytics.logEvent
import app.permission.PermissionType
import app.permission2.PermissionManager
import app.stamp.StampViewModel
import android.content.Context
import com.facebook.internal.N_2
import ed.b_2

fun locationAllowPermission(
    context: Context,
    locationController: PermissionManager,
    viewModel: StampViewModel
): (Void?) -> Unit {
    // The Void? argument is unused, so the callback's outcome depends only on the N_2.R check.
    return { map ->
        val logger = b_2.a
        logger.i("HomeScreen")
        logger.a("HomeScreen: launcherCameraSetting return")

        if (N_2.R(context)) {
            logEvent("HomeScreen_allow_location", "name", "HomeScreen_allow_location")
            // Location is removed before the check, so the interstitial shows only if
            // missingPermissions still holds other entries.
            locationController.removePermission(PermissionType.Location)
            if (locationController.missingPermissions.isNotEmpty()) {
                val interAds = AdManager.getInterstitialFlow()
                interAds.loadAd(context)
            }
            // Updates start only on the granted path, so a refusal leaves the location repository
            // untouched.
            viewModel.locationRepository.startLocationUpdates()
        }

    }
}

/**
 * An empty map takes no action.
 */
fun locationPermissionsResult(
    locationController: PermissionManager,
    context: Context,
    viewModel: StampViewModel
): (Map<String, Boolean>) -> Unit {
    return { map ->
        if (map.isNotEmpty()) {
            // Kiểm tra nếu có bất kỳ giá trị true nào
            val isAnyTrue = map.values.any { it }
            if (isAnyTrue) {

                logEvent("HomeScreen_allow_location", "name", "HomeScreen_allow_location")
                locationController.removePermission(PermissionType.Location)
                if (locationController.missingPermissions.isNotEmpty()) {
                    val interAds = AdManager.getInterstitialFlow()
                    interAds.loadAd(context)
                }
                viewModel.locationRepository.startLocationUpdates()
            }
        }
    }
}
