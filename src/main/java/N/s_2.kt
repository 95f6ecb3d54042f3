package N

import android.view.Surface
import androidx.camera.core.SurfaceOutput
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** SurfaceOutput under its obfuscated name: a(...) gets its surface, with a listener for its close request. */
typealias s_2 = SurfaceOutput

fun SurfaceOutput.a(executor: Executor, listener: Consumer<SurfaceOutput.Event>): Surface = getSurface(executor, listener)
