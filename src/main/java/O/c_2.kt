package O

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionStrategy

/** CameraX's ResolutionStrategy bound to one size, with no fallback to another size. */
fun c_2(boundSize: Size): ResolutionStrategy =
    ResolutionStrategy(boundSize, ResolutionStrategy.FALLBACK_RULE_NONE)
