package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's accent colour. */
object AppColors {
    val accent = Color(0xFF005CA2)
}

/** Text styles by weight and size: textStyle(weight, sp, composer) in compiled form. */
object AppTypography {
    fun textStyle(weight: Int, size: Int, composer: Composer): TextStyle = textStyle(weight, size)
}

fun textStyle(weight: Int, size: Int): TextStyle = TextStyle(fontWeight = FontWeight(weight), fontSize = size.sp)
