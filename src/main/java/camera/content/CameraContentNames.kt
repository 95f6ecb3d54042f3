package camera.content

import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope's rotationY setter under its obfuscated name. */
fun GraphicsLayerScope.i(rotationY: Float) {
    this.rotationY = rotationY
}
