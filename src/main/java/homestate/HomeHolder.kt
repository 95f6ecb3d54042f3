package homestate

import J0.DoubleStateHolder
import J0.s_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** The stamp state the home screen shows: here its background colour and opacity. */
class HomeHolder(
    /** The background colour, without its opacity. */
    val background: MutableState<Color> = mutableStateOf(Color.Transparent),
    /** The background opacity, 0 to 1. */
    val backgroundAlpha: MutableFloatState = mutableFloatStateOf(0.6f),
) {
    /** The position the stamp shows. */
    val latitude: DoubleStateHolder = s_2.M()
    val longitude: DoubleStateHolder = s_2.M()

    fun backgroundColor(): Color = background.value
}
