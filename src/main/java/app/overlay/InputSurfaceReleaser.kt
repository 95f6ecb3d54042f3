/*
 * For kind 1, releases the input SurfaceTexture and its Surface on any surface request result;
 * other kinds do nothing.
 */
package app.overlay

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/** The input surface's result listener (kind 1): once the camera lets go, the texture and its surface are released. */
class InputSurfaceReleaser(val kind: Int, val a: Any, val b: Any) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        when (kind) {
            // The frame listener is cleared first so no callback reaches the released texture.
            1 -> {
                (a as SurfaceTexture).setOnFrameAvailableListener(null)
                a.release()
                (b as Surface).release()
            }
        }
    }
}
