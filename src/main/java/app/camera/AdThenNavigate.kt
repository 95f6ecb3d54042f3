/*
 * Factories for click handlers that show the interstitial and then navigate, each pairing a route
 * action kind with a screen event.
 */
package app.camera

import android.app.Activity
import android.content.Context
import app.ads2.AdManager
import app.common.ComposeRecomposer
import app.route.RouteAction
import androidx.navigation.NavController

/**
 * The context must be an Activity, or invoking the callback throws ClassCastException. The event
 * is logged before the ad is shown.
 */
fun openPhotoLibraryAfterAd(context: Context, navController: NavController): () -> Unit = {
    ComposeRecomposer.logEvent("HomeScreen_list_image", "name", "HomeScreen_list_image")
    AdManager.showAdThen(context as Activity, RouteAction(navController, 6))
}

/**
 * Like the photo handler, but with route kind 7 and the list-video event.
 */
fun openVideoLibraryAfterAd(context: Context, navController: NavController): () -> Unit = {
    ComposeRecomposer.logEvent("HomeScreen_list_video", "name", "HomeScreen_list_video")
    AdManager.showAdThen(context as Activity, RouteAction(navController, 7))
}

/**
 * Route kind 2, after logging the camera back event.
 */
fun leaveCameraAfterAd(context: Context, navController: NavController): () -> Unit = {
    ComposeRecomposer.logEvent("CameraScreen_back", "name", "CameraScreen_back")
    AdManager.showAdThen(context as Activity, RouteAction(navController, 2))
}

/**
 * Same as the handlers above, but no event is logged.
 */
fun leaveCustomAfterAd(context: Context, navController: NavController): () -> Unit = {
    AdManager.showAdThen(context as Activity, RouteAction(navController, 3))
}
