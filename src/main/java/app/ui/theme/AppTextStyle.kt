package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text style of the given font weight (100-900) and size in sp. */
fun appTextStyle(weight: Int, size: Int): TextStyle = TextStyle(fontWeight = FontWeight(weight), fontSize = size.sp)
