/*
 * Both values are Compose state, so setVisible and edits to nameState recompose whatever reads
 * them.
 */
package app.settings

import androidx.compose.runtime.mutableStateOf

/** The stamp-name dialog: shown while visible, editing nameState. */
class OptionsController(val kind: Int) {
    val visible = mutableStateOf(false)
    val nameState = mutableStateOf("")

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }
}
