package edit

import W2.M_2
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress

/** Leaving the edit screen (kind 7): back from Edit. */
class EditNavigationAction(private val kind: Int, private val navController: M_2, private val editFile: EditFile) : () -> Unit {
    override fun invoke() = navController.safeBackPress(Dest.Edit(editFile))
}
