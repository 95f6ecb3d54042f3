/*
 * Background modifiers under short names, with d passing its modifier through unchanged.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Foundation modifiers under their obfuscated names. */
object a_2 {
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** The card titles' modifier: kept as given. */
    fun d(modifier: Modifier): Modifier = modifier

    /**
     * The brush fills the default rectangle at full alpha.
     */
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)
}
