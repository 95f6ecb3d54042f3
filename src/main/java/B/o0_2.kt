package B

import android.util.Size
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** SurfaceRequest under its obfuscated name: b is its resolution, b(...) provides the surface, c(...) listens for transformation info. */
typealias o0_2 = SurfaceRequest

val SurfaceRequest.b: Size get() = resolution

fun SurfaceRequest.b(surface: Surface, executor: Executor, listener: Consumer<SurfaceRequest.Result>) =
    provideSurface(surface, executor, listener)

fun SurfaceRequest.c(executor: Executor, listener: SurfaceRequest.TransformationInfoListener) =
    setTransformationInfoListener(executor, listener)
