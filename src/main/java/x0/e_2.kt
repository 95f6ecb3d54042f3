package x0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(radius dp) under its obfuscated name: a(radius). */
object e_2 {
    fun a(radius: Float) = RoundedCornerShape(radius.dp)
}
