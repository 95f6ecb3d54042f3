/*
 * Shows the template list in a full-size lazy column. Its items come from a callback built from
 * the chosen template, the change handler and the stamp state. Content wraps Picker in its own
 * restart group so that it can be run again on its own.
 */
package app.ui.picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stamp.state.StampState
import app.template.TemplateType
import compose.bridge

/** The template screen's list: one card per template, the chosen one marked; a tap hands it to onChange. */
object TemplatePicker {
    @Composable
    fun Picker(templateState: StampState, value: TemplateType, onChange: Function1<*, *>) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
            // The cards as the template list builds them.
            app.nav.PermissionCallback(value, onChange, templateState, 1).invoke(q0.h_2(this))
        }
    }

    /** Picker in compiled form. */
    fun Content(templateState: StampState, value: TemplateType, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x54504b)
        bridge(c) { Picker(templateState, value, onChange) }
        // On a restart the composer calls this lambda, which runs Content again with the new
        // composer and with changed having its lowest bit set.
        c.endRestartGroup()?.updateScope { next, _ -> Content(templateState, value, onChange, next, changed or 1) }
    }
}
