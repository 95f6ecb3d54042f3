/*
 * Aliases Color and adds shortcuts for black and for a colour with its alpha replaced.
 */
package c1

import androidx.compose.ui.graphics.Color

typealias t_2 = Color

/** Color.Black under its obfuscated name. */
val Color.Companion.b: Color get() = Color.Black

/** color.copy(alpha = alpha). */
fun Color.Companion.c(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
