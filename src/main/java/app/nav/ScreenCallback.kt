/*
 * Handles five small screen callbacks and a resume step through one callback type, with caseIndex
 * choosing the branch and state and callback cast to what that branch needs. Most branches return
 * Unit. The save-status branch returns an EmptyPauseResult, and the last branch returns a
 * LifecycleEffectResult.
 */
package app.nav

import J0.f0_2
import android.content.Context
import android.widget.Toast
import app.ads.AdsController
import app.ads.interstitial.AdManager
import app.dialog.DialogVisibility
import app.result.EmptyPauseResult
import app.result.SaveStatus
import app.resume.PrimaryResumeTask
import app.resume.SecondaryResumeTask
import app.viewmodel.MediaViewModel
import c1.M_2
import c1.b
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.R
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import uc.F_2
import androidx.compose.runtime.DisposableEffectScope

class ScreenCallback(
    val caseIndex: Int,
    val state: Any?,
    val callback: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A false result is ignored. A true one sets cameraGranted before the callback
                // runs.
                if (p1 as Boolean) {
                    n_2.U(LogEventAction("PermissionScreen_allow_camera", 10))
                    (this.state as PermissionState).cameraGranted.value = true
                    (this.callback as () -> Any?).invoke()
                }
                Unit
            }

            1 -> {
                AdManager.showOnce(this.state as Ref.BooleanRef, this.callback as () -> Any?)
                Unit
            }

            2 -> {
                (p1 as M_2).b(if ((this.callback as f0_2<*>).value === this.state) 1f else 0f)
                Unit
            }

            3 -> {
                (this.state as (String) -> Any?).invoke(p1 as String)
                (this.callback as DialogVisibility).setVisible(false)
                Unit
            }

            4 -> {
                val vm = this.state as MediaViewModel
                // Both handled outcomes reset the status to SaveStatus.None. Any other ordinal
                // leaves the status as it is and shows nothing, and only the success case logs an
                // event.
                val ordinal = (vm.saveStatus.value as SaveStatus).ordinal
                val context = this.callback as Context
                // ordinal 2: saved, ordinal 3: save failed
                when (ordinal) {
                    2 -> {
                        n_2.U(LogEventAction("ResultScreen_save_success", 10))
                        Toast.makeText(context, context.getString(R.string.title_save_success), Toast.LENGTH_LONG).show()
                        vm.updateSaveStatus(SaveStatus.None)
                    }

                    3 -> {
                        Toast.makeText(context, context.getString(R.string.pp_save_fail), Toast.LENGTH_LONG).show()
                        vm.updateSaveStatus(SaveStatus.None)
                    }

                    else -> {
                    }
                }
                EmptyPauseResult()
            }

            else -> {
                // The two placements are checked independently, so both resume tasks may start,
                // each with the same scope and pager state.
                val primaryEnabled = AdsController.firstPlacement().enabled
                val scope = this.state as CoroutineScope
                val target = this.callback as PagerState
                if (primaryEnabled) {
                    F_2.p(scope, null, null, PrimaryResumeTask(target, null), 3)
                }
                if (AdsController.secondPlacement().enabled) {
                    F_2.p(scope, null, null, SecondaryResumeTask(target, null), 3)
                }
                LifecycleEffectResult(p1 as DisposableEffectScope, 7)
            }
        }
    }
}
