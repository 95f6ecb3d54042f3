package B1

import androidx.compose.ui.semantics.SemanticsActions

/** SemanticsActions' keys under their obfuscated names: b OnClick, v CustomActions. */
object j {
    val b = SemanticsActions.OnClick
    val v = SemanticsActions.CustomActions
}
