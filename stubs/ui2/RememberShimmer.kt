// Stand-in for the compose-shimmer library (not served here): rememberShimmer, under the name
// ShimmerDefaults calls, as a running sweep.
package ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import compose.bridgeValue
import ra.k_2

/** A running shimmer: its theme and the sweep's progress (0 to 1). */
class ShimmerState(val theme: k_2, val progress: Animatable<Float, *>)

/** rememberShimmer(theme) in compiled form: starts the sweep and keeps it running while composed. */
fun A0_2.p0(theme: k_2, composer: Composer, changed: Int): ShimmerState = bridgeValue(composer) {
    val progress = remember(theme) { Animatable(0f) }
    LaunchedEffect(progress) { progress.animateTo(1f, theme.animationSpec) }
    /**
     * The library's shimmer also tracks the bounds it sweeps across; here only the theme and
     * progress are kept.
     */
    remember(theme, progress) { ShimmerState(theme, progress) }
}
