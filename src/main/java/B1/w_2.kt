/*
 * Sets a node's accessibility role from an index into a fixed list of Compose roles.
 */
package B1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** The semantics role setter under its obfuscated name: e(receiver, role) with Role's values (0 Button, 1 Checkbox, ...). */
object w_2 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    fun e(receiver: SemanticsPropertyReceiver, role: Int) {
        // role must be 0 through 6, or the list lookup throws IndexOutOfBoundsException.
        receiver.role = roles[role]
    }
}
