/*
 * Wraps a confirm callback as a three-argument function that passes the mode and both address
 * strings on, then hides the navigator.
 */
package app.ui.action

import app.ui.state.VisibilityController

class AddressModeHandler(
    private val onConfirm: (mode: AddressMode, address: String, addressCustom: String) -> Unit,
    private val navigator: VisibilityController,
) : (AddressMode, String, String) -> Unit {

    override fun invoke(mode: AddressMode, address: String, addressCustom: String) {
        onConfirm(mode, address, addressCustom)
        navigator.setVisible(false)
    }
}
