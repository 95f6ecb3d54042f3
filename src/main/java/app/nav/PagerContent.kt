/*
 * Renders one page of a two-step permission pager: page 0 asks for location and every other page
 * asks for camera. Each page goes through PermissionPage.content with a granted flag, a skip
 * action and a request action. The callbacks are kept in composer slots across compositions: each
 * one is rebuilt only when a change check on a captured value is true or the slot returns the
 * empty marker; otherwise the stored instance is passed on. On the location page, skip moves the
 * pager through a StartSuspendJob, while on the camera page it wraps onCameraLaunch.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.nav

import J0.L
import J0.W
import J0.Z_2
import J0.f
import J0.g0
import J0.h
import J0.p
import android.content.Context
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerState

class PagerContent(
    val state: PermissionState,
    scope: CoroutineScope,
    pagerState: PagerState,
    val context: Context,
    val launcher: ActivityResultLauncher<Any?>,
    val permissions: g5.b_2,
    val onCameraLaunch: Function0<*>,
    val secondLauncher: ActivityResultLauncher<Any?>,
    val cameraPermission: g5.e_2
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The location page's callbacks capture scope and pagerState, so both are kept as fields for
     * the change checks.
     */
    val scope: CoroutineScope = scope
    val pagerState: PagerState = pagerState

    override fun invoke(pagerScope: Any?, pageIndex: Any?, composer: Any?, changed: Any?): Any? {
        // Any page index other than 0, for example 1, takes the camera branch.
        val page = (pageIndex as Number).toInt()
        val composerInstance = composer as J0.n_2
        val empty: Z_2 = J0.m_2.a
        val context = this.context
        val state = this.state
        if (page == 0) {
            val composerImpl = composerInstance as J0.r_2
            composerImpl.W(-1868810452)
            val modifier: Modifier = androidx.compose.foundation.layout.d_2.c
            val rationale = PermissionType.Location
            val granted = state.locationPermission.value as Boolean
            composerImpl.W(-1999940360)
            val coroutineScope = this.scope
            val scopeChanged = composerImpl.h(coroutineScope)
            val pagerState = this.pagerState
            val skipChanged = scopeChanged or composerImpl.f(pagerState)
            var onSkip = composerImpl.L()
            // The callback is reused unless the scope or the pager state changed; a fresh
            // UiCallback case 0 starts a StartSuspendJob on that scope.
            if (skipChanged || onSkip === empty) {
                onSkip = UiCallback(0, coroutineScope as CoroutineScope, pagerState as PagerState)
                composerImpl.g0(onSkip)
            }
            val skipAction = onSkip as Function0<*>
            composerImpl.p(false)
            composerImpl.W(-1999934575)
            // Together these checks cover the six values that LocationPermissionCheck captures:
            // state, scope, pager state, context, launcher and permissions.
            val stateChanged = composerImpl.f(state) or composerImpl.h(coroutineScope) or composerImpl.f(pagerState)
            val launcherChanged = composerImpl.h(context) or stateChanged or composerImpl.h(launcher)
            val permissions = this.permissions
            val requestChanged = launcherChanged or composerImpl.f(permissions)
            var onRequest = composerImpl.L()
            if (requestChanged || onRequest === empty) {
                onRequest = LocationPermissionCheck(
                    state,
                    coroutineScope as CoroutineScope,
                    context,
                    launcher,
                    permissions,
                    pagerState as PagerState
                )
                composerImpl.g0(onRequest)
            }
            val requestAction = onRequest as Function0<*>
            composerImpl.p(false)
            PermissionPage.content(modifier, rationale, granted, skipAction, requestAction, composerImpl, 54)
            composerImpl.p(false)
        } else {
            val composerImpl = composerInstance as J0.r_2
            composerImpl.W(-1867667668)
            val modifier: Modifier = androidx.compose.foundation.layout.d_2.c
            val rationale = PermissionType.Camera
            // PermissionPage.content gets the same arguments on both pages, including the trailing
            // 54; only the flag, the rationale and the two actions differ.
            val granted = state.cameraPermission.value as Boolean
            composerImpl.W(-1999903388)
            val onCameraLaunch = this.onCameraLaunch
            val launchChanged = composerImpl.f(onCameraLaunch)
            var onSkip = composerImpl.L()
            if (launchChanged || onSkip === empty) {
                // The skip callback wraps onCameraLaunch with CallbackAction case 2 instead of
                // scrolling the pager, and it is rebuilt only when onCameraLaunch changes.
                onSkip = CallbackAction(onCameraLaunch, 2)
                composerImpl.g0(onSkip)
            }
            val skipAction = onSkip as Function0<*>
            composerImpl.p(false)
            composerImpl.W(-1999900440)
            val stateChanged = composerImpl.f(state)
            // Checks cover every value captured by CameraPermissionCheck, including
            // secondLauncher rather than the location launcher.
            val launcherChanged = composerImpl.f(onCameraLaunch) or stateChanged or composerImpl.h(context) or composerImpl.h(secondLauncher)
            val cameraPermission = this.cameraPermission
            // cameraPermission completes the set of five values that CameraPermissionCheck
            // captures.
            val requestChanged = launcherChanged or composerImpl.f(cameraPermission)
            var onRequest = composerImpl.L()
            if (requestChanged || onRequest === empty) {
                onRequest = CameraPermissionCheck(state, onCameraLaunch, context, secondLauncher, cameraPermission)
                composerImpl.g0(onRequest)
            }
            val requestAction = onRequest as Function0<*>
            composerImpl.p(false)
            PermissionPage.content(modifier, rationale, granted, skipAction, requestAction, composerImpl, 54)
            composerImpl.p(false)
        }
        // Returns Unit whichever page ran.
        return Unit
    }
}
