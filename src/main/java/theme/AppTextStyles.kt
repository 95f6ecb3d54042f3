/*
 * Builds a new TextStyle on each call from weight and size, with one fixed text colour. composer
 * is accepted but never used, so null is fine.
 */
package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text style from a font weight and a size in sp. */
object AppTextStyles {
    /**
     * FontWeight throws for weights outside 1 to 1000. Size 14 gives 14.sp.
     */
    fun textStyle(weight: Int, size: Int, composer: Composer?): TextStyle =
        TextStyle(color = Color(0xFF1D1B20), fontWeight = FontWeight(weight), fontSize = size.sp)
}
