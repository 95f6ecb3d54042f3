/*
 * When invoked, opens the Result destination for one saved file through safeNavigate, using the
 * navController and savedFile captured at construction.
 */
package app.filesync

import W2.M_2
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate

class NavigateToResult(val navController: M_2, val savedFile: SavedFile) : () -> Unit {
    override fun invoke() {
        navController.safeNavigate(Dest.Result(savedFile))
    }
}
