package B

import androidx.camera.core.CameraEffect
import androidx.camera.core.SurfaceProcessor
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/**
 * CameraEffect under its obfuscated name, with the three-argument constructor OverlayRenderer calls.
 * The code names no targets: the stamp goes into the video (the preview shows it through Compose;
 * a photo gets no stamp, as CaptureAction takes it without the layer it is handed). c is the
 * effect's processor.
 */
open class m_2(executor: Executor, processor: SurfaceProcessor, errorListener: Consumer<Throwable>) :
    CameraEffect(VIDEO_CAPTURE, executor, processor, errorListener) {
    val c: SurfaceProcessor? get() = surfaceProcessor
}
