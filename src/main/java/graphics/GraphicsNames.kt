package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Color under the name of its value class, built from its packed value (GraphicsDefaults.color). */
typealias ColorValue = androidx.compose.ui.graphics.Color

/** The banner's base colour: white. */
val androidx.compose.ui.graphics.Color.Companion.base: ColorValue get() = ColorValue.White

/** RectangleShape, and Color(0xAARRGGBB) as its packed value. */
object GraphicsDefaults {
    val rectangleShape: Shape = RectangleShape

    fun color(argb: Long): ULong = androidx.compose.ui.graphics.Color(argb).value
}

/** RectangleShape under the name SubcomposeImageContent uses. */
object GraphicsHelpers {
    val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape

    fun color(argb: Long): ULong = GraphicsDefaults.color(argb)
}
