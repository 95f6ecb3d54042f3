package ui2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.CornerRadius

/** Compose helpers gathered under one obfuscated name. */
object A0_2 {
    /** enter togetherWith exit. */
    fun v0(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

    /** CornerRadius(x, y). */
    fun N(x: Float, y: Float): CornerRadius = CornerRadius(x, y)
}
