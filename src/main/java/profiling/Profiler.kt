/*
 * Two entry points for the stamp's colour dialog and picker, each inside its own restart group so
 * that Compose can recompose it alone. profile delegates the group to restartable, with a
 * ToggleContent as its restarter. profileBox opens and closes the group by hand and registers
 * itself as the restart block.
 */
package profiling

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ads.Holder2
import app.stamp.ColorDialog
import app.stamp.ColorPicker
import app.ui.action.ToggleContent
import compose.restartable

/** The stamp's colour dialog in compiled form: profile its frame (title, content), profileBox the picker. */
object Profiler {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun profile(holder: Holder2, title: Int, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        restartable(composer, 0x50520, ToggleContent(holder, title, content, changed)) {
            // content is cast to a composable taking a Composer and flags, then called with
            // currentComposer and flags 0.
            ColorDialog(holder, title) { (content as (Composer, Int) -> Any?)(currentComposer, 0) }
        }

    @JvmStatic
    fun profileBox(holder: Holder2, onSelected: Function2<*, *, *>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x50521)
        compose.bridge(c) { ColorPicker(holder, onSelected) }
        // endRestartGroup returns null when no restart is needed. Otherwise a restart calls
        // profileBox again with the same holder and callback and with the lowest flag bit set.
        c.endRestartGroup()?.updateScope { next, _ -> profileBox(holder, onSelected, next, changed or 1) }
    }
}
