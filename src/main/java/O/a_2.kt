package O

import androidx.camera.core.resolutionselector.AspectRatioStrategy

/** CameraX's AspectRatioStrategy presets under their obfuscated names: a is the 4:3 one. */
object a_2 {
    val a: AspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
}
