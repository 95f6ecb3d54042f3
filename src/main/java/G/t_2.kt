package G

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/** The graphics-layer draw call under its obfuscated name: r(scope, layer) draws the layer. */
object t_2 {
    fun r(scope: DrawScope, layer: GraphicsLayer) = scope.drawLayer(layer)
}
