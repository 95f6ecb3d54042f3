package f1

typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer

/** The layer's recorded content as an image (toImageBitmap). */
suspend fun c_2.i() = toImageBitmap()
