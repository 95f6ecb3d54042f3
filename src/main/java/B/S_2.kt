package B

import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import java.util.concurrent.TimeUnit

/** CameraX's metering point at (x, y) of a unit surface: S_2(x, y). */
fun S_2(x: Float, y: Float): MeteringPoint = SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(x, y)

/**
 * CameraX's FocusMeteringAction under its obfuscated name: A_2(point) is its builder, b the
 * auto-cancel time in ms (0: never), A_2(builder) the action built from it.
 */
class A_2 private constructor(private val point: MeteringPoint?, private val builder: A_2?) {
    constructor(point: MeteringPoint) : this(point, null)
    constructor(builder: A_2) : this(null, builder)

    var b: Long = 5000L

    fun build(): FocusMeteringAction = builder?.build() ?: FocusMeteringAction.Builder(point!!).apply {
        if (b == 0L) disableAutoCancel() else setAutoCancelDuration(b, TimeUnit.MILLISECONDS)
    }.build()
}

/** The bound camera under its obfuscated name: a() its control, whose P0(action) starts focus and metering. */
class k_2(private val camera: androidx.camera.core.Camera) {
    fun a(): Control = Control(camera.cameraControl)

    class Control(private val control: androidx.camera.core.CameraControl) {
        fun P0(action: A_2) = control.startFocusAndMetering(action.build())
    }
}
