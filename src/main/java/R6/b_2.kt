/*
 * Supplies Template2's stamp body and an argument check that takes its message first.
 */
package R6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.stamp.state.StampState
import app.stamp.stampBody
import app.template.TemplateType

/**
 * j never reads flag or defaults. m throws IllegalArgumentException carrying message when
 * condition is false.
 */
object b_2 {
    /** Template2's body. */
    fun j(modifier: Modifier, state: StampState, flag: Boolean, composer: Composer, changed: Int, defaults: Int) =
        stampBody(TemplateType.Template2, modifier, state, composer, changed)

    /** Preconditions.checkArgument, message first. */
    fun m(message: String, condition: Boolean) = androidx.core.util.Preconditions.checkArgument(condition, message)
}
