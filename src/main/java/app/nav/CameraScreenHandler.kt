/*
 * Handles four separate screen events through one callback type, and caseIndex picks which one: a
 * location permission result, a capture outcome, a record-audio permission answer, and building a
 * camera preview view. The four constructor values are untyped, and each branch casts them to the
 * types it expects. A handler must therefore be built with values that match its caseIndex, or the
 * first cast throws ClassCastException. Cases 0 and 2 return Unit, case 1 returns a
 * LifecycleEffectResult for the effect scope it receives, and the last branch returns the new
 * PreviewView.
 */
package app.nav

import J0.b1_2
import W2.M_2
import android.app.Activity
import android.content.Context
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import android.widget.Toast
import app.ads.AdsController
import app.camera.CameraViewModel
import app.camera.OpenResultAction
import app.capture.CaptureMode
import app.capture.CaptureStatus
import app.capture.PhotoSaved
import app.capture.VideoSaved
import app.controller.CameraController
import app.permission2.PermissionManager
import app.permission.PermissionType
import app.viewmodel.MediaViewModel
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.ui.activity.MainActivity
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import uc.F_2
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope

class CameraScreenHandler(
    val viewModel: Any?,
    val action: Any?,
    val owner: Any?,
    val scope: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex other than 0, 1 or 2 falls to the preview-building branch, so an
        // unexpected index is not rejected.
        return when (caseIndex) {
            0 -> {
                val result = p1 as Map<*, *>
                if (result.isNotEmpty()) {
                    // Every map value must be a Boolean, and one true entry is enough. For
                    // example, {coarse=false, fine=true} counts as granted, while an empty map or
                    // all-false values leave the state untouched.
                    val anyGranted = result.values.any { it as Boolean }
                    if (anyGranted) {
                        (this.viewModel as PermissionState).locationGranted.value = true
                        (this.action as () -> Any?).invoke()
                        F_2.p(this.owner as CoroutineScope, null, null, RefreshSuspendJob(this.scope as PagerState, null), 3)
                    }
                }
                Unit
            }

            1 -> {
                val vm = this.viewModel as CameraViewModel
                // The capture state is read once, so every branch below acts on the same snapshot.
                // Failures are matched by equality and successes by type checks.
                val result = vm.captureState.value
                val context = this.action as Context
                if (result == CaptureStatus.photoFailed) {
                    n_2.U(LogEventAction("CameraScreen_photo_fail", 10))
                    Toast.makeText(context, context.getString(R.string.pp_save_fail), Toast.LENGTH_LONG).show()
                    vm.resetCaptureState()
                } else {
                    val mediaViewModel = this.owner as MediaViewModel
                    val navController = this.scope as M_2
                    if (result is PhotoSaved) {
                        n_2.U(LogEventAction("CameraScreen_photo_success", 10))
                        Toast.makeText(context, context.getString(R.string.pp_image_capture_success), Toast.LENGTH_LONG).show()
                        // The result screen is reached only through the interstitial's
                        // OpenResultAction, and only when the stored flag is true; a missing key
                        // counts as true. The last argument is 0 here and 1 in the video branch.
                        if (vm.preferences().prefs.getBoolean("toResultAfterFinish", true)) {
                            AdsController.showInterstitial(context as Activity, OpenResultAction(navController, result, 0))
                        }
                        mediaViewModel.refresh()
                        // Every handled outcome ends with resetCaptureState. A state that matches
                        // none of the four branches is left unchanged, and only the effect result
                        // is returned.
                        vm.resetCaptureState()
                    } else if (result == CaptureStatus.videoFailed) {
                        n_2.U(LogEventAction("CameraScreen_video_fail", 10))
                        Toast.makeText(context, context.getString(R.string.pp_save_fail), Toast.LENGTH_LONG).show()
                        vm.resetCaptureState()
                    } else if (result is VideoSaved) {
                        n_2.U(LogEventAction("CameraScreen_video_success", 10))
                        Toast.makeText(context, context.getString(2131952213), Toast.LENGTH_LONG).show()
                        if (vm.preferences().prefs.getBoolean("toResultAfterFinish", true)) {
                            AdsController.showInterstitial(context as Activity, OpenResultAction(navController, result, 1))
                        }
                        mediaViewModel.refresh()
                        vm.resetCaptureState()
                    }
                }
                LifecycleEffectResult(p1 as DisposableEffectScope, 4)
            }

            2 -> {
                val isAuth = p1 as Boolean
                if (isAuth) {
                    n_2.U(LogEventAction("CameraContent_allow_voice", 10))
                    (this.viewModel as PermissionManager).removePermission(PermissionType.Voice)
                    (this.action as CameraController).setMode(CaptureMode.Video)
                } else {
                    val context = this.owner as Context
                    // When this check returns false, nothing is launched and the capture mode
                    // stays as it was.
                    if (N_2.r(context as? MainActivity, "android.permission.RECORD_AUDIO")) {
                        (this.scope as ActivityResultLauncher<Any?>).launch(null)
                    }
                }
                Unit
            }

            else -> {
                val previewView = PreviewView(this.viewModel as Context)
                previewView.setScaleType(this.action as PreviewView.ScaleType)
                previewView.setImplementationMode(this.owner as PreviewView.ImplementationMode)
                // A null preview leaves the view without a surface provider. A new PreviewView is
                // created on each call.
                val preview = (this.scope as b1_2<*>).value as Preview?
                preview?.setSurfaceProvider(previewView.surfaceProvider)
                previewView
            }
        }
    }
}
