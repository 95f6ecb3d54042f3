/*
 * Thin Modifier wrappers: b draws behind the content and hands its block the DrawScope as Any?, so
 * callers must cast it back, and d paints a Painter with an alpha chosen from the mask.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** drawBehind (b; the block gets the DrawScope) and paint with a default mask (d; bit 16 leaves alpha at 1) under their obfuscated names. */
object a_2 {
    fun b(modifier: Modifier, onDraw: (Any?) -> Unit): Modifier = modifier.drawBehind { onDraw(this) }

    /**
     * A null alignment becomes Center; contentScale and colorFilter pass through unchanged.
     */
    fun d(modifier: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, mask: Int): Modifier =
        modifier.paint(painter, alignment = alignment ?: Alignment.Center, contentScale = contentScale,
            alpha = if (mask and 16 != 0) 1f else alpha, colorFilter = colorFilter)
}
