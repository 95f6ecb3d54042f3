package x0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape of a Dp radius. */
fun e_2.a(radius: Dp) = RoundedCornerShape(radius)
