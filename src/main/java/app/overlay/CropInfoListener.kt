/*
 * Writes every transformation update CameraX sends into the processor's cropInfo, the newest
 * replacing the last; only kind 19 does so, and other kinds ignore updates.
 */
package app.overlay

import androidx.camera.core.SurfaceRequest

/** The overlay processor's transformation listener (kind 19): the crop, rotation and sensor matrix the stamp is placed by. */
class CropInfoListener(val target: Any, val kind: Int) : SurfaceRequest.TransformationInfoListener {
    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        when (kind) {
            19 -> (target as ToneMappingSurfaceProcessor).cropInfo = info
        }
    }
}
