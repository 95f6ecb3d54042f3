package f1

typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
