package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** drawBehind under its obfuscated name; the block gets the DrawScope. */
object a_2 {
    fun b(modifier: Modifier, onDraw: (Any?) -> Unit): Modifier = modifier.drawBehind { onDraw(this) }
}
