package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under their obfuscated names. */
object d_2 {
    val c: Modifier = Modifier.fillMaxSize()

    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
