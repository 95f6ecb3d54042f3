package i0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * fadeIn / fadeOut in their default-argument form: bit 2 of mask means the alpha argument is left
 * at its default.
 */
object H_2 {
    fun c(spec: FiniteAnimationSpec<Float>, initialAlpha: Float, mask: Int): EnterTransition =
        if (mask and 2 != 0) fadeIn(spec) else fadeIn(spec, initialAlpha)

    fun d(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(spec)
}
