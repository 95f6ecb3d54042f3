/*
 * Aliases GraphicsLayerScope and adds b, which sets the layer's alpha.
 */
package c1

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias M_2 = GraphicsLayerScope

/** The alpha setter under its obfuscated name. */
fun GraphicsLayerScope.b(alpha: Float) {
    this.alpha = alpha
}
