/*
 * Holds each home-screen stamp input in its own Compose snapshot state, so composables reading one
 * recompose when that one changes. The caller can supply the colour and opacity states, and every
 * other state starts fresh per instance. The four accessor functions return the current values.
 */
package homestate

import J0.DoubleStateHolder
import J0.s_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.ui.action.ModeSetting
import java.util.Date

/** The stamp state the home screen shows: its background colour and opacity, position, date, address and caption. */
class HomeHolder(
    /** The background colour, without its opacity. */
    val background: MutableState<Color> = mutableStateOf(Color.Transparent),
    /** The background opacity, 0 to 1. */
    val backgroundAlpha: MutableFloatState = mutableFloatStateOf(0.6f),
) {
    /** The position the stamp shows. */
    val latitude: DoubleStateHolder = s_2.M()
    val longitude: DoubleStateHolder = s_2.M()
    val altitude: DoubleStateHolder = s_2.M()

    /** The date chosen for the stamp; null while it follows the clock. */
    val customDate: MutableState<Date?> = mutableStateOf(null)

    /** Where the address comes from, the address found for the position, and the user's own. */
    val locationMode: MutableState<ModeSetting> = mutableStateOf(ModeSetting.Auto)
    /**
     * Typed Any? though seeded with an empty string, so readers check its type before using it as
     * text.
     */
    val autoAddress: MutableState<Any?> = mutableStateOf("")
    val addressCustom: MutableState<String> = mutableStateOf("")

    /** The stamp's note line. */
    val caption: MutableState<Any?> = mutableStateOf("")

    /**
     * Reading value here during composition subscribes the reader, just as reading the state
     * directly would.
     */
    fun backgroundColor(): Color = background.value

    fun selectedDate(): Date? = customDate.value

    fun addressMode(): ModeSetting = locationMode.value

    fun customAddress(): String = addressCustom.value
}
