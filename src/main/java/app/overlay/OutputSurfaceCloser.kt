/*
 * For kind 2, closes the SurfaceOutput on any event it receives, whatever the event code; other
 * kinds ignore events.
 */
package app.overlay

import androidx.camera.core.SurfaceOutput
import androidx.core.util.Consumer

/** The output surface's close request (kind 2): the output is closed. */
class OutputSurfaceCloser(val a: Any, val kind: Int) : Consumer<SurfaceOutput.Event> {
    override fun accept(event: SurfaceOutput.Event) {
        when (kind) {
            2 -> (a as SurfaceOutput).close()
        }
    }
}
