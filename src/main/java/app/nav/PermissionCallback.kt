/*
 * Bundles five one-argument callbacks chosen by kind and reuses the three untyped fields
 * differently in each branch, so every branch casts them back to what its caller passed. Kind 0
 * rechecks the camera grant, kind 1 adds five template pages to a scope, kind 2 handles the voice
 * control, kind 3 routes camera controls, and the fallback asks once for notification permission
 * inside a disposable effect. The secondary constructors fix the field order for kinds 2 and 3.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.nav

import android.content.Context
import android.os.Build
import app.analytics.TrackEvent
import app.camera.content.CameraControl
import camera.content.CameraUiState
import app.stamp.StampViewModel
import app.stamp.state.StampState
import app.template.TemplateListState
import app.template.ui.TemplateListContent
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import com.pridatra.gpscamera.ui.activity.MainActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope

/**
 * Permission and camera control callbacks, selected by [kind].
 */
class PermissionCallback(val state: Any?, val context: Any?, val launcher: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * Stores the result launcher in state and the permission object in launcher, which is where
     * kind 2 casts them.
     */
    constructor(context: Context, resultLauncher: ActivityResultLauncher<Any?>, permission: g5.e_2) : this(
        resultLauncher,
        context,
        permission,
        2
    )

    /**
     * The first lambda lands in launcher and the second in context, so control ordinal 0 runs the
     * first and ordinal 6 runs the second.
     */
    constructor(launcher: () -> Unit, context: () -> Unit, state: CameraUiState) : this(
        state,
        context,
        launcher,
        3
    )

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                ed.b_2.a.i("PermissionScreen")
                ed.b_2.a.a("HomeScreen: launcherCameraSetting return")
                (state as PermissionState).cameraGranted.value =
                    N_2.Q(context as Context)

                // The value just written is read back. The follow-up launcher runs only when it is
                // true, and a denied grant ends the branch without logging.
                if ((state as PermissionState).cameraGranted.value as Boolean) {
                    TrackEvent.logEvent("PermissionScreen_allow_camera", "name", "PermissionScreen_allow_camera")
                    (launcher as Function0<Unit>).invoke()
                }

                Unit
            }
            1 -> {
                val scope = it as q0.h_2
                val templateState = state as TemplateListState
                val onSelect = context as Function1<Any?, Any?>
                val stampState = launcher as StampState

                // Five entries are added in this order, keyed Template1 to Template5. Each has
                // content built for index 0 to 4 from the same state, selector and stamp state.
                q0.h_2.i(
                    scope,
                    "Template1",
                    R0.b_2(
                        -801893481, TemplateListContent(templateState, onSelect, stampState, 0), true
                    )
                )
                q0.h_2.i(
                    scope,
                    "Template2",
                    R0.b_2(
                        151350016, TemplateListContent(templateState, onSelect, stampState, 1), true
                    )
                )
                q0.h_2.i(
                    scope,
                    "Template3",
                    R0.b_2(
                        -19489441, TemplateListContent(templateState, onSelect, stampState, 2), true
                    )
                )
                q0.h_2.i(
                    scope,
                    "Template4",
                    R0.b_2(
                        -190328898, TemplateListContent(templateState, onSelect, stampState, 3), true
                    )
                )
                q0.h_2.i(
                    scope,
                    "Template5",
                    R0.b_2(
                        -361168355, TemplateListContent(templateState, onSelect, stampState, 4), true
                    )
                )

                Unit
            }
            2 -> {
                (it as app.permission.PermissionType)

                n_2.y().g = true
                TrackEvent.logEvent("CameraContent_voice", "name", "CameraContent_voice")
                // The context is cast to MainActivity with as?, so a context that is not an
                // activity reaches N_2.r as null instead of failing the cast.
                val activityContext = context as Context?
                if (N_2.r(
                        activityContext as? MainActivity,
                        "android.permission.RECORD_AUDIO"
                    )
                ) {
                    (state as ActivityResultLauncher<Any?>).launch(null)
                } else {
                    (launcher as g5.e_2).launchPermissionRequest()
                }

                Unit
            }
            3 -> {
                // Dispatch on the position of the control within CameraControl.
                val ordinal = (it as CameraControl).ordinal
                val uiState = state as CameraUiState
                // Ordinals 1 and 2 share the flash handler, and 3 and 4 share the timer toggle. An
                // ordinal above 6 ends in a throw rather than doing nothing.
                when (ordinal) {
                    0 -> {
                        (launcher as Function0<Unit>).invoke()
                    }

                    1, 2 -> {
                        TrackEvent.logEvent("CameraContent_flash", "name", "CameraContent_flash")
                        uiState.onFlash.invoke()
                    }

                    3, 4 -> {
                        TrackEvent.logEvent("CameraContent_time_down", "name", "CameraContent_time_down")

                        // Toggle: TimeOn becomes TimeOff, and every other value, including
                        // TimeOff, becomes TimeOn.
                        uiState.timerState.value = if (uiState.timerState.value == CameraControl.TimeOn) {
                            CameraControl.TimeOff
                        } else {
                            CameraControl.TimeOn
                        }
                    }

                    5 -> {
                        TrackEvent.logEvent("CameraContent_switch_camera", "name", "CameraContent_switch_camera")
                        uiState.onSwapCamera.invoke()
                    }

                    6 -> {
                        (context as Function0<Unit>).invoke()
                    }

                    else -> throw La.n_2(0)
                }
                Unit
            }
            else -> {
                val scope = it as DisposableEffectScope

                val preferences = (state as StampViewModel).preferences()
                // The flag defaults to true, so the branch runs on first use. It is cleared at the
                // end whether or not a request was launched.
                if (preferences.sharedPreferences.getBoolean("firstTimeShowPermission", true)) {
                    TrackEvent.logEvent("first_request_permission", "name", "first_request_permission")
                    // Because && binds tighter than ||, the request is launched when the context
                    // is null, or on API 33 and up when N_2.q returns false. For example, on API
                    // 32 with a context, nothing is requested.
                    val appContext = context as Context?
                    if (appContext == null || Build.VERSION.SDK_INT >= 33 && !N_2.q(
                            appContext,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    ) {
                        n_2.y().g = true
                        (launcher as g5.e_2).launchPermissionRequest()
                    }

                    preferences.sharedPreferences.edit()?.putBoolean("firstTimeShowPermission", false)?.apply()
                }

                LifecycleEffectResult(scope, 6)
            }
        }
    }
}
