/*
 * Converts Compose Color to and from its packed Long value so Java can hold colours as Any.
 * packedColor throws on non-Color input.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** Compose Color boxing and unboxing for the Java colour actions. */
object GradientStop {
    @JvmStatic
    fun box(packedColor: Long): Any = Color(packedColor.toULong())

    @JvmStatic
    fun packedColor(color: Any?): Long = (color as Color).value.toLong()

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = first == second
}
