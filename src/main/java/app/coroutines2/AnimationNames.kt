package app.coroutines2

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable

/** tween(duration, delay, easing). */
typealias C0_2 = TweenSpec<Float>

/** infiniteRepeatable in its default-argument form: repeat mode by ordinal; bit 2 of mask leaves the start offset at 0. */
object d_2 {
    fun o(animation: DurationBasedAnimationSpec<Float>, repeatMode: Int, startOffset: Long, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, RepeatMode.entries[repeatMode], if (mask and 4 != 0) StartOffset(0) else StartOffset(startOffset.toInt()))
}

/** LinearEasing. */
object z {
    val b = LinearEasing
}
