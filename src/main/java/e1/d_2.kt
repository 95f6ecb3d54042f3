/*
 * Draws a rounded rectangle from packed arguments, with a mask that chooses defaults, converts dp
 * to pixels, and records drawing into a GraphicsLayer. Each packed Long holds x's float bits in
 * its upper 32 bits and y's in its lower 32.
 */
package e1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias d_2 = DrawScope

/** dp.dp.toPx(). */
fun Density.o0(dp: Int): Float = dp.dp.toPx()

/**
 * drawRoundRect in its default-argument form: mask bit 2 leaves topLeft, bit 4 size, bit 32 alpha
 * at its default (style, colorFilter and blendMode are always the defaults). topLeft and size are
 * packed as two float bit patterns in a Long.
 */
fun DrawScope.Companion.u(
    scope: DrawScope,
    color: Color,
    topLeft: Long,
    size: Long,
    cornerRadius: CornerRadius,
    alpha: Float,
    mask: Int,
) {
    // With bit 2 set, the rectangle starts at the origin and topLeft is ignored.
    val offset = if (mask and 2 != 0) Offset.Zero else Offset(unpackX(topLeft), unpackY(topLeft))
    // With bit 4 set, the size runs from the offset to the scope's far edges, e.g. a 100 by 50
    // scope with offset (10, 5) gives 90 by 45.
    val rectSize = if (mask and 4 != 0) {
        Size(scope.size.width - offset.x, scope.size.height - offset.y)
    } else {
        Size(unpackX(size), unpackY(size))
    }
    // With bit 32 set, alpha is forced to 1, fully opaque; otherwise the given alpha is used.
    scope.drawRoundRect(
        color = color,
        topLeft = offset,
        size = rectSize,
        cornerRadius = cornerRadius,
        alpha = if (mask and 32 != 0) 1.0f else alpha,
    )
}

/**
 * The bits are reinterpreted, not converted: the upper half shifted down is read as x's float.
 */
private fun unpackX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
private fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

/** DrawScope.record under its obfuscated name: A0(scope, layer, block) records block into layer at the scope's size. */
fun DrawScope.Companion.A0(scope: DrawScope, layer: GraphicsLayer, block: DrawScope.() -> Unit) {
    // Recording inside the scope takes its density, layout direction and size, so the layer
    // matches the current drawing area.
    with(scope) { layer.record(block = block) }
}
