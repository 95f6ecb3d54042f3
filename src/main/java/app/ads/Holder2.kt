/*
 * Compose state for one colour dialog: visibility, colour and opacity are snapshot states, so each
 * write recomposes the composables that read it.
 */
package app.ads

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** A colour dialog of the stamp settings: the colour f and its opacity d, edited while visible. */
class Holder2(val kind: Int) {
    val visible = mutableStateOf(false)
    /**
     * Starts white, and d starts at 1, fully opaque.
     */
    val f: MutableState<Color> = mutableStateOf(Color.White)
    val d: MutableFloatState = mutableFloatStateOf(1f)

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    /**
     * L is an alias of setVisible.
     */
    fun L(visible: Boolean) = setVisible(visible)
}
