@file:JvmName("AppUtilsKt")

package app.utils

import androidx.compose.runtime.Composer
import app.stamp.AlignmentDialog
import app.stamp.CompassDialog
import app.ui.action.PackageListRetryCallback
import app.ui.action.PanelContent
import compose.restartable

/** The camera's compass dialog in compiled form. */
fun toggleSection(state: PackageListRetryCallback, onSave: Function2<*, *, *>, composer: Composer, changed: Int) =
    restartable(composer, 0x54530, PanelContent(state, onSave, changed, 0)) { CompassDialog(state, onSave) }

/** The camera's alignment dialog in compiled form. */
fun positionSelector(state: PackageListRetryCallback, onSave: Function2<*, *, *>, composer: Composer, changed: Int) =
    restartable(composer, 0x54531, PanelContent(state, onSave, changed, 1)) { AlignmentDialog(state, onSave) }
