/*
 * Dispatches home-screen and permission-screen events through one callback type, with caseIndex
 * choosing the branch and the five untyped fields reinterpreted per branch. Branches 0 to 3 drive
 * the permission flow: reacting to a returned settings result, requesting missing permissions at
 * most once per BooleanRef, registering a lifecycle observer, and choosing a launcher or a direct
 * request per permission type. Branch 4 maps settings-menu entries to actions, and the last branch
 * maps home actions, most of them gated on N_2.R and routed through an interstitial. A value of
 * the wrong type for a branch fails at its first cast.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.nav

import com.google.accompanist.permissions.shouldShowRationale
import J0.b1_2
import J0.f0_2
import J0.k0_2
import W2.M_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.ads.AdsController
import app.dialog.CameraSettingsDialog
import app.home.HomeAction
import app.home.HomeViewModel
import app.home.SettingsItem
import app.lifecycle.LifecycleStateObserver
import app.permission2.PermissionManager
import app.permission.PermissionType
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.I_2
import androidx.compose.foundation.pager.PagerState
import uc.F_2
import kotlinx.coroutines.CoroutineScope
import androidx.core.app.ShareCompat
import androidx.activity.result.ActivityResultLauncher
import app.lifecycle.RemoveObserverResult
import androidx.compose.runtime.DisposableEffectScope

class HomeScreenHandler(
    val context: Any?,
    val launcher: Any?,
    val scope: Any?,
    val navigator: Any?,
    val target: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Fixes caseIndex at 2. Its parameters come in a different order from the primary
     * constructor's, but each one goes to the field of the same name. So navigator holds the
     * CoroutineScope and scope holds the f0_2, which is what branch 2 reads.
     */
    constructor(
        context: f0_2<*>,
        launcher: I_2,
        navigator: CoroutineScope,
        scope: f0_2<*>,
        target: Ya.n_2,
    ) : this(context, launcher, scope, navigator, target, 2)

    /**
     * Fixes caseIndex at 4 and again maps each parameter to the field of the same name, matching
     * branch 4's casts: launcher is the dialog, scope the M_2, and navigator and target the two
     * Boolean holders.
     */
    constructor(
        launcher: CameraSettingsDialog,
        scope: M_2,
        context: Context,
        navigator: f0_2<Boolean>,
        target: f0_2<Boolean>,
    ) : this(context, launcher, scope, navigator, target, 4)

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p1 is ignored here. The outcome depends only on what N_2.R(context) returns at
                // call time; when it returns false, nothing happens after the log lines.
                val log = ed.b_2.a
                log.i("PermissionScreen")
                log.a("HomeScreen: launcherCameraSetting return")
                if (N_2.R(context as Context)) {
                    n_2.U(LogEventAction("PermissionScreen_allow_location", 10))
                    (launcher as PermissionState).locationGranted.value = true
                    (scope as () -> Any?).invoke()
                    F_2.p(navigator as CoroutineScope, null, null, RefreshSuspendJob(target as PagerState, null), 3)
                }
                Unit
            }

            1 -> {
                // An intValue of 0 selects the multi-permission group held in context. Any other
                // value selects the single permission held in scope, and each path has its own
                // BooleanRef.
                if ((target as k0_2).intValue == 0) {
                    val permissions = context as g5.b_2
                    val anyGranted = permissions.permissions.any { it.status == g5.g_2.a }
                    // The group is requested only when none of its entries has status g5.g_2.a and
                    // at least one has no rationale due.
                    if (!anyGranted && permissions.permissions.any { !it.status.shouldShowRationale }) {
                        val requested = launcher as Ref.BooleanRef
                        if (!requested.element) {
                            // The flag is set before the request is launched and is never reset
                            // here. With the same BooleanRef, later invocations skip the request
                            // even if the status has not changed.
                            requested.element = true
                            permissions.launchMultiplePermissionRequest()
                        }
                    }
                } else {
                    val permission = scope as g5.e_2
                    if (permission.status != g5.g_2.a && !permission.status.shouldShowRationale) {
                        val requested = navigator as Ref.BooleanRef
                        if (!requested.element) {
                            requested.element = true
                            permission.launchPermissionRequest()
                        }
                    }
                }
                LifecycleEffectResult(p1 as DisposableEffectScope, 0)
            }

            2 -> {
                // The owner is read from the holder on each invocation, so the observer attaches
                // to whichever LifecycleOwner the holder contains at that moment.
                val lifecycle = ((context as b1_2<*>).value as androidx.lifecycle.LifecycleOwner).lifecycle
                val owner = launcher as I_2
                val observer = LifecycleStateObserver(owner, navigator as CoroutineScope, scope as f0_2<*>, target as Ya.n_2)
                lifecycle.addObserver(observer)
                RemoveObserverResult(lifecycle, observer, owner)
            }

            3 -> {
                val activity = context as MainActivity
                // In this branch, launcher and navigator act as activity-result launchers, and
                // scope and target act as permission states. The launcher is used when N_2.r
                // returns true; otherwise the permission request is launched directly.
                when (p1 as PermissionType) {
                    PermissionType.Location -> {
                        n_2.y().g = true
                        n_2.U(LogEventAction("HomeScreen_per_location", 10))
                        // Both location permissions must pass the check before the launcher is
                        // used. If either fails, the whole location group is requested instead.
                        if (N_2.r(activity, "android.permission.ACCESS_COARSE_LOCATION")
                            && N_2.r(activity, "android.permission.ACCESS_FINE_LOCATION")
                        ) {
                            (launcher as ActivityResultLauncher<Any?>).launch(null)
                        } else {
                            (scope as g5.b_2).launchMultiplePermissionRequest()
                        }
                    }

                    PermissionType.Camera -> {
                        n_2.y().g = true
                        n_2.U(LogEventAction("HomeScreen_per_camera", 10))
                        if (N_2.r(activity, "android.permission.CAMERA")) {
                            (navigator as ActivityResultLauncher<Any?>).launch(null)
                        } else {
                            (target as g5.e_2).launchPermissionRequest()
                        }
                    }

                    else -> {
                    }
                }
                Unit
            }

            4 -> {
                // Dispatch is by ordinal, so reordering the SettingsItem entries changes which
                // action each entry runs. Ordinals above 6 do nothing.
                val context = context as Context
                // settings menu entry by position
                when ((p1 as SettingsItem).ordinal) {
                    0 -> {
                        n_2.U(LogEventAction("HomeScreen_camera_setting", 10))
                        (launcher as CameraSettingsDialog).setVisible(true)
                    }

                    1 -> {
                        n_2.U(LogEventAction("HomeScreen_language", 10))
                        (scope as M_2).safeNavigate(Dest.LanguageSetting)
                    }

                    2 -> {
                        n_2.U(LogEventAction("HomeScreen_share_app", 10))
                        try {
                            // Any exception while building or starting the chooser is printed and
                            // swallowed. The shared text ends with this app's package name.
                            val builder = ShareCompat.IntentBuilder(context)
                            builder.setType("text/plain")
                            builder.setChooserTitle(context.getString(2131952234))
                            builder.setText("http://play.google.com/store/apps/details?id=" + context.packageName)
                            builder.startChooser()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    3 -> {
                        n_2.U(LogEventAction("HomeScreen_rate", 10))
                        (navigator as f0_2<Boolean>).value = true
                    }

                    4 -> {
                        n_2.U(LogEventAction("HomeScreen_policy", 10))
                        n_2.y().g = true
                        // If startActivity throws, for example when no activity can handle the
                        // view intent, the exception is discarded without any message.
                        try {
                            val uri = Uri.parse("https://docs.example/privacy-policy")
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (exception: Exception) {
                        }
                    }

                    5 -> {
                        n_2.U(LogEventAction("HomeScreen_tos", 10))
                        n_2.y().g = true
                        try {
                            val uri = Uri.parse("https://docs.example/terms-of-service")
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (exception: Exception) {
                        }
                    }

                    // Unlike the other entries, this one logs no event and only sets the target
                    // holder to true.
                    6 -> {
                        (target as f0_2<Boolean>).value = true
                    }
                }
                Unit
            }

            else -> {
                // Any caseIndex not matched above, including negative values, lands here. p1 is
                // then treated as a HomeAction and dispatched by ordinal.
                val context = context as Context
                val requester = scope as PermissionManager
                val viewModel = navigator as HomeViewModel
                val navController = target as M_2
                // home action by position
                when ((p1 as HomeAction).ordinal) {
                    0 -> {
                        n_2.U(LogEventAction("HomeScreen_edit_photo", 10))
                        if (N_2.R(context)) {
                            n_2.y().g = true
                            (launcher as ActivityResultLauncher<Any?>).launch("image/*")
                        } else {
                            requester.updatePermissions(listOf(PermissionType.Location))
                        }
                    }

                    1 -> {
                        n_2.U(LogEventAction("HomeScreen_camera", 10))
                        // Both checks must pass before the interstitial is shown, and navigation
                        // is left to the NavigationAction callback.
                        if (N_2.Q(context) && N_2.R(context)) {
                            AdsController.showInterstitial(context as Activity, NavigationAction(navController, 4))
                        } else {
                            // The list holds only the checks that failed, with Camera before
                            // Location. If N_2.Q is false and N_2.R is true it is [Camera]; if
                            // both are false it is [Camera, Location].
                            val list = ArrayList<PermissionType>()
                            if (!N_2.Q(context)) {
                                list.add(PermissionType.Camera)
                            }
                            if (!N_2.R(context)) {
                                list.add(PermissionType.Location)
                            }
                            requester.updatePermissions(list)
                        }
                    }

                    2 -> {
                        n_2.U(LogEventAction("HomeScreen_edit_video", 10))
                        Toast.makeText(context, context.getString(2131951790), Toast.LENGTH_LONG).show()
                    }

                    3 -> {
                        n_2.U(LogEventAction("HomeScreen_custom", 10))
                        if (N_2.R(context)) {
                            // The custom and template actions differ only in the value given to
                            // NavigationAction: 2 here and 3 in the next branch.
                            AdsController.showInterstitial(context as Activity, NavigationAction(navController, 2))
                        } else {
                            requester.updatePermissions(listOf(PermissionType.Location))
                        }
                    }

                    4 -> {
                        n_2.U(LogEventAction("HomeScreen_template", 10))
                        if (N_2.R(context)) {
                            AdsController.showInterstitial(context as Activity, NavigationAction(navController, 3))
                        } else {
                            requester.updatePermissions(listOf(PermissionType.Location))
                        }
                    }

                    5 -> {
                        n_2.U(LogEventAction("HomeScreen_time", 10))
                        // The time dialog opens without any permission check, seeded with the
                        // current date format and date from stampState.
                        val timeDialog = viewModel.dateFormats
                        val settings = viewModel.stampState
                        timeDialog.open(settings.currentDateFormat(), settings.currentDate())
                    }

                    6 -> {
                        n_2.U(LogEventAction("HomeScreen_location", 10))
                        if (N_2.R(context)) {
                            val locationDialog = viewModel.formState
                            val settings = viewModel.stampState
                            // The location dialog receives the current location mode, the
                            // repository's current address and the custom address, in that order.
                            locationDialog.f(settings.currentLocationMode(), viewModel.locationRepository.currentAddress(), settings.currentAddressCustom())
                        } else {
                            requester.updatePermissions(listOf(PermissionType.Location))
                        }
                    }
                }
                Unit
            }
        }
    }
}
