/*
 * Holds the photo-edit state: the file being edited, the decoded source bitmap, the composed
 * bitmap in bitmapState, and a save status that starts as Idle.
 */
package app.photoedit

import android.graphics.Bitmap
import app.base.BaseViewModel
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.domain.model.file.EditFile
import J0.n0_2
import J0.s_2
import savestate.SaveState
import savestate.SaveStatus

class PhotoEditViewModel(val app: App) : BaseViewModel() {
    var editFile: EditFile? = null
    var bitmap: Bitmap? = null
    val bitmapState: n0_2<Bitmap?> = s_2.Q<Bitmap?>(null)
    val statusState: n0_2<SaveState> = s_2.Q<SaveState>(SaveStatus.Idle)
    fun setStatus(status: SaveState) {
        statusState.value = status
    }

    /** The save status under the names the result effect (ResumeEffectAction) uses. */
    val saveState get() = statusState
    /**
     * Delegates to setStatus, so both names write the same statusState.
     */
    fun setSaveState(state: SaveState) = setStatus(state)
}
