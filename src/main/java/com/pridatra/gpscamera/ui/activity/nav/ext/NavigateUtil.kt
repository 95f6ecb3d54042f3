/*
 * Wraps NavController navigate, back and pop calls so that each first compares the target route
 * with the current destination, then logs and swallows any exception the call throws. safeNavigate
 * and safeBackPress match by class name, comparing the route's Java name with $ replaced by .
 * against the current route cut at its first /. The extension overloads forward to the top-level
 * functions.
 */
package com.pridatra.gpscamera.ui.activity.nav.ext

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions

import app.log.LogHolder

import com.pridatra.gpscamera.ui.activity.nav.Dest


private const val TAG = "NavigateUtil"

// --- NavOptions builder ---
private fun applyNavOptions(popUpToRoute: Dest?, navOptions: NavOptionsBuilder) {
    // Without a target the options stay at their defaults; otherwise every entry down to and
    // including the target is popped, and single-top avoids a duplicate on top.
    if (popUpToRoute != null) {
        navOptions.popUpTo(popUpToRoute) { applyPopUpTo(this) }
        navOptions.launchSingleTop = true
    }
}

/** applyNavOptions for a route that is there (MapActionHandler's kind 3). */
@JvmName("applyNavOptionsTo")
fun applyNavOptions(popUpToRoute: Dest, navOptions: NavOptionsBuilder) = applyNavOptions(popUpToRoute as Dest?, navOptions)

private fun applyPopUpTo(builder: PopUpToBuilder) {
    builder.inclusive = true
}

@JvmName("applyPopUpToReceiver")
fun PopUpToBuilder.applyPopUpTo() = applyPopUpTo(this)

// --- Back an toàn: chỉ back khi route hiện tại trùng route ---
fun <T : Any> safeBackPress(
    navController: NavController, route: T,
) {
    // Cố định: duy trì tên tuyệt đối
    val newRoute = route.javaClass.name.replace("$", ".")
    // For a nested object Dest$Home the name becomes …Dest.Home, and a current route
    // …Dest.Home/{id} trims to the same string, so the pop runs; a null destination never matches.
    val currentRoute = navController.currentDestination?.route?.let { it.substringBefore("/") }
    if (newRoute == currentRoute) {
        try {
            navController.popBackStack()
        } catch (e: Exception) {
            LogHolder.logger.tag(TAG)
            LogHolder.logger.error("safeBackPress: error ${e.message}")
            e.printStackTrace()
        }
    }
}

// --- Navigate an toàn: single-top, có popUpTo tuỳ chọn ---
fun <T : Dest> safeNavigate(
    navController: NavController, route: T, popUpTo: T? = null
) {
    // Cố định: duy trì tên tuyệt đối
    val newRoute = route.javaClass.name.replace("$", ".")
    val currentRoute = navController.currentDestination?.route?.let { it.substringBefore("/") }
    // Skips navigation when already at the route, so repeated calls don't stack copies.
    if (newRoute != currentRoute) {
        try {
            navController.navigate(route, navOptions { applyNavOptions(popUpTo, this) })
        } catch (e: Exception) {
            LogHolder.logger.tag(TAG)
            LogHolder.logger.error("safeNavigate: error ${e.message}")
            e.printStackTrace()
        }
    }
}

// --- Pop an toàn: không pop nếu đã ở trạng thái đang mở ---
fun <T : Any> safePopBackStack(
    navController: NavController,
    route: T,
) {
    // This tag is the superclass name plus the route's toString, and it is compared with the full
    // current route without trimming at /.
    val tag = "${route.javaClass.superclass.name}.$route"
    val currentRoute = navController.currentDestination?.route
    if (currentRoute != tag) {
        try {
            // Pops the entries above route while keeping route itself, and saves their state so it
            // can be restored later.
            navController.popBackStack(
                route,
                inclusive = false,
                saveState = true
            )
        } catch (e: Exception) {
            LogHolder.logger.tag(TAG)
            LogHolder.logger.error("safePopBackStack: error ${e.message}")
            e.printStackTrace()
        }
    }
}

/**
 * JvmName keeps each extension's JVM signature from clashing with the top-level function it
 * forwards to.
 */
@JvmName("safeNavigateFrom")
fun <T : Dest> NavController.safeNavigate(route: T, popUpTo: T? = null) = safeNavigate(this, route, popUpTo)

@JvmName("safeBackPressFrom")
fun <T : Any> NavController.safeBackPress(route: T) = safeBackPress(this, route)

@JvmName("safePopBackStackFrom")
fun <T : Any> NavController.safePopBackStack(route: T) = safePopBackStack(this, route)
