package app.ui.actions

import W2.M_2
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress

/** Navigation after an interstitial: 9 back from the library, 10 back from a result. */
class NavigateAction(private val kind: Int, private val navController: M_2, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> navController.safeBackPress(Dest.Library(arg as FileStyle))
            else -> navController.safeBackPress(Dest.Result(arg as SavedFile))
        }
    }
}
