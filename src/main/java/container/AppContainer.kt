/*
 * Shows the stamp date dialog through two restartable entries. They differ only in group key and
 * in the kind given to ColorPickerContent, which serves as each entry's restart lambda. Both draw
 * DateDialog with the same state and save callback.
 */
package container

import androidx.compose.runtime.Composer
import app.stamp.DateDialog
import app.ui.action.ColorPickerContent
import app.ui.action.PackageListRetryCallback
import compose.restartable

/** The stamp's date dialog in compiled form: colorPicker (custom screen) and colorPickerOverlay (camera). */
object AppContainer {
    @JvmStatic
    fun colorPicker(state: PackageListRetryCallback, onSave: Function2<*, *, *>, composer: Composer, changed: Int) =
        restartable(composer, 0x44410, ColorPickerContent(state, onSave, changed, 0)) { DateDialog(state, onSave) }

    @JvmStatic
    fun colorPickerOverlay(state: PackageListRetryCallback, onSave: Function2<*, *, *>, composer: Composer, changed: Int) =
        restartable(composer, 0x44411, ColorPickerContent(state, onSave, changed, 1)) { DateDialog(state, onSave) }
}
