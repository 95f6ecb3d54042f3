/*
 * Draws a border width dp wide in the given colour, or light gray when it is null, with the
 * default rectangle shape; mask is not read.
 */
package decor

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Modifier.border; a null colour (left at its default by the mask) draws light gray. */
object ModifierDecorations {
    fun border(modifier: Modifier, width: Float, color: Color?, mask: Int): Modifier =
        modifier.border(width.dp, color ?: Color.LightGray)
}
