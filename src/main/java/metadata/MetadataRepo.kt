/*
 * Holds the location form's fields as separate snapshot states that composables observe.
 */
package metadata

import androidx.compose.runtime.mutableStateOf
import app.ui.action.ModeSetting

/** The stamp's location form: the address mode, the located address and the custom address. */
class MetadataRepo {
    val visible = mutableStateOf(false)
    val mode = mutableStateOf(ModeSetting.Auto)
    val address = mutableStateOf("")
    val addressCustom = mutableStateOf("")

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    /** Shows the form with the stored values. */
    fun f(mode: ModeSetting, address: String, addressCustom: String) {
        this.mode.value = mode
        this.address.value = address
        this.addressCustom.value = addressCustom
        // Called last, so mode and both addresses already hold the passed values when visible
        // turns true.
        setVisible(true)
    }
}
