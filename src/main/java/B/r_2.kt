package B

import androidx.camera.core.CameraSelector

/** CameraSelector's defaults under their obfuscated names: b is the front camera. */
object r_2 {
    val b: CameraSelector get() = CameraSelector.DEFAULT_FRONT_CAMERA
}
