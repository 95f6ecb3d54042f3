/*
 * Builds home screen callbacks as lambdas that capture their arguments once. Each call builds a
 * fresh HomeScreenHandler or UiCallback and passes any argument straight through.
 */
package handlers

import W2.M_2
import android.content.Context
import app.dialog.CameraSettingsDialog
import app.nav.HomeScreenHandler
import app.nav.UiCallback
import androidx.compose.runtime.MutableState

// HomeScreenHandler, UiCallback and PermissionCallback under the names Home's screen builds them by.

/** The settings menu (kind 4). */
fun CompositeAction(
    dialog: CameraSettingsDialog, navController: M_2, context: Context, rateState: MutableState<Boolean>, aboutState: MutableState<Boolean>,
): (Any?) -> Unit = { HomeScreenHandler(dialog, navController, context, rateState, aboutState)(it) }

/** The home actions (else) and the permission requests (kind 3). */
fun CompositeAction(context: Any?, launcher: Any?, scope: Any?, navigator: Any?, target: Any?, kind: Int): (Any?) -> Unit =
    { HomeScreenHandler(context, launcher, scope, navigator, target, kind)(it) }

/**
 * Nothing is kept between calls: each invocation makes a new UiCallback from the captured kind,
 * first and second, and runs it once.
 */
fun ViewModelNavAction(kind: Int, first: Any?, second: Any?): () -> Unit = { UiCallback(kind, first, second)() }

typealias LifecycleAction = app.nav.PermissionCallback
