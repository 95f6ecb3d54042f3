package app.subscription

import android.view.View
import app.adconfig.AdGroupLoader
import camera.content.CameraUiState
import app.camera.TimeMode
import app.capture.CaptureState
import app.iap.PurchaseIds
import app.loading.LoadState
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress

/**
 * Plan selection, JSON name mapping, ad view and navigation actions, selected by [kind].
 */
class NavigationActionLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val target: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = (target as J0.b1_2<*>).value as Boolean
                // When the toggle is true, Yearly is chosen, otherwise Lifetime.
                val id = if (value) PurchaseIds.Yearly else PurchaseIds.Lifetime
                (captured as (Any?) -> Any?).invoke(id)
                return Unit
            }

            2 -> {
                // The delayed post on the root view happens only after a successful load, with a
                // 500 ms delay.
                if ((captured as AdGroupLoader).getState() == LoadState.SUCCESS) {
                    val rootView = (target as View).rootView
                    rootView.postDelayed(com.applovin.impl.N1_2(rootView, 500L, 3), 500L)
                }
                return Unit
            }

            3 -> {
                (captured as (Any?) -> Any?).invoke(target)
                return Unit
            }

            4 -> {
                (captured as () -> Any?).invoke()
                (target as () -> Any?).invoke()
                return Unit
            }

            5 -> {
                (captured as (Any?) -> Any?).invoke(target)
                return Unit
            }

            6 -> {
                val uiState = captured as CameraUiState
                uiState.captureState.value = target as CaptureState
                // Setting the capture state also switches the timer off.
                uiState.timeMode.value = TimeMode.TimeOff
                return Unit
            }

            7 -> {
                val edit = Dest.Edit(target as EditFile)
                (captured as W2.M_2).safeBackPress(edit)
                return Unit
            }

            8 -> {
                val value = (target as J0.f0_2<*>).value as String
                (captured as (Any?) -> Any?).invoke(value)
                return Unit
            }

            9 -> {
                val library = Dest.Library(target as FileStyle)
                (captured as W2.M_2).safeBackPress(library)
                return Unit
            }

            else -> {
                val result = Dest.Result(target as SavedFile)
                (captured as W2.M_2).safeBackPress(result)
                return Unit
            }
        }
    }
}
