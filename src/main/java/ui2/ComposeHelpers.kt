/*
 * Offers composables to Java callers that pass an explicit composer and changed flags. InfoDialog
 * manages its own restart group. The compass and alignment dialogs use restartable with distinct
 * keys and SheetContent restarters. thumbOffset is plain arithmetic: track 100, thumb 20, fraction
 * 0.5 and scroll 300 give 300 + 0.5 × 80 = 340, and fraction 0 puts the thumb at the scroll
 * position.
 */
package ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import compose.bridge

/** Compose helpers the compiled-form code calls (statically from Java). */
object ComposeHelpers {
    /** A dialog showing the text of string resource textRes, closed by OK or by dismissing it. */
    @JvmStatic
    fun InfoDialog(textRes: Int, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        // startRestartGroup must be matched by the endRestartGroup below on every path, whether
        // skipping or not.
        val c = composer.startRestartGroup(0x1f0d1a10)
        // The dialog skips only when the low two flag bits read 2 and the composer allows
        // skipping. A restart passes changed or 1, which turns 2 into 3, so a restarted dialog
        // always recomposes.
        if ((changed and 3) == 2 && c.skipping) {
            // Skipping keeps the previously composed dialog without re-reading textRes or
            // onDismiss.
            c.skipToGroupEnd()
        } else {
            bridge(c) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
                    text = { Text(stringResource(textRes)) },
                )
            }
        }
        // A null result means nothing needs a restart. Otherwise the scope re-enters InfoDialog
        // with the same text and callback.
        c.endRestartGroup()?.updateScope { next, _ -> InfoDialog(textRes, onDismiss, next, changed or 1) }
    }

    /** The stamp's compass dialog in compiled form (custom screen). */
    @JvmStatic
    fun ShowStateDialog(state: app.ui.action.PackageListRetryCallback, onSave: Function2<*, *, *>, composer: Composer, changed: Int) =
        compose.restartable(composer, 0x53440, app.ui.action.SheetContent(state, onSave, changed, 0)) { app.stamp.CompassDialog(state, onSave) }

    /** The stamp's alignment dialog in compiled form (custom screen). */
    @JvmStatic
    fun AlignmentAndPositionPicker(state: app.ui.action.PackageListRetryCallback, onSave: Function2<*, *, *>, composer: Composer, changed: Int) =
        compose.restartable(composer, 0x53441, app.ui.action.SheetContent(state, onSave, changed, 1)) { app.stamp.AlignmentDialog(state, onSave) }

    /**
     * Where a scrollbar thumb of length thumb starts, in the scrolled content: the scroll position
     * plus the scrolled fraction of the track (the viewport) the thumb doesn't cover.
     */
    @JvmStatic
    fun thumbOffset(track: Float, thumb: Float, fraction: Float, scroll: Int): Float = scroll + fraction * (track - thumb)
}
