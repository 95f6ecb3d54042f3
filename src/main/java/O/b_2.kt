package O

import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy

/** CameraX's ResolutionSelector from its aspect-ratio and resolution strategies and allowed mode. */
fun b_2(
    aspectRatioStrategy: AspectRatioStrategy,
    resolutionStrategy: ResolutionStrategy,
    allowedResolutionMode: Int
): ResolutionSelector = ResolutionSelector.Builder()
    .setAspectRatioStrategy(aspectRatioStrategy)
    .setResolutionStrategy(resolutionStrategy)
    .setAllowedResolutionMode(allowedResolutionMode)
    .build()
