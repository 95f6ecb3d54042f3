/*
 * Callbacks for Home's navigation. A tap on the latest media opens the library through
 * safeNavigate, filtered by file style. A picked image goes to the camera's import handler,
 * whatever kind holds.
 */
package actions

import android.content.Context
import android.net.Uri
import app.camera.onHomeImageImported
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import androidx.navigation.NavController

/** Home's latest photo (kind 2) or video (else) opens the library on that kind. */
class ContextNavAction(private val context: Context, private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 2 selects photos, and any other kind selects videos. context is never read.
        navController.safeNavigate(Dest.Library(if (kind == 2) FileStyle.Photo else FileStyle.Video))
    }
}

/** The picked picture (kind 1, the gallery picker's result) opens in the photo editor. */
fun NavigateAction(navController: NavController, kind: Int): (Uri?) -> Unit = onHomeImageImported(navController)

/** Home's date dialog's save (kind 4) and address dialog's save (kind 3): the camera's handlers, with Home's saves. */
typealias HomeEventAction = app.camera.StampPairHandler
typealias HomeEffectAction = app.camera.StampTripleHandler
