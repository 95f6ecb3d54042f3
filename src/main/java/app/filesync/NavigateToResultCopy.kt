/*
 * Does the same as NavigateToResult: invoking it passes the captured savedFile as Dest.Result to
 * navController.safeNavigate and does nothing else.
 */
package app.filesync

import W2.M_2
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate

class NavigateToResultCopy(val navController: M_2, val savedFile: SavedFile) : () -> Unit {
   override fun invoke() {
      navController.safeNavigate(Dest.Result(savedFile))
   }
}
