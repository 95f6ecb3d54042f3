package B

import androidx.camera.core.SurfaceRequest
import app.overlay.ToneMappingSurfaceProcessor

/** The overlay processor's transformation listener (kind 19): the crop, rotation and sensor matrix the stamp is placed by. */
class O_2(val target: Any, val kind: Int) : SurfaceRequest.TransformationInfoListener {
    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        when (kind) {
            19 -> (target as ToneMappingSurfaceProcessor).cropInfo = info
        }
    }
}
