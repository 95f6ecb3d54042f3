package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's accent colour: buttons, selections, links. */
val Primary = Color(0xFF1565C0)

/** The app's text style: a weight (100-900) and a size in sp. */
fun textStyle(weight: Int, size: Int): TextStyle = TextStyle(fontWeight = FontWeight(weight), fontSize = size.sp)
