/*
 * Adds a shimmer extension that wraps its receiver through p_2.b with a lambda. On each
 * composition, the lambda builds a state from a reversing, endlessly repeating linear tween and
 * three color entries, then wraps the lambda's modifier with i_2 over that state.
 */
package app.compose

import V0.o_2
import V0.p_2
import Y2.i_2
import c1.t_2
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import ra.k_2
import ra.m_2
import ui2.A0_2
import ui2.p0
import c1.*
import J0.*
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * This is a linear 1000 ms tween that starts after a 1500 ms delay and plays backward on each
 * repeat.
 */
private val animationSpec = infiniteRepeatable(tween<Float>(1000, 1500, LinearEasing), RepeatMode.Reverse)

/**
 * Three entries come from t_2.e with factors 0.0, 0.6 and 0.0, so the two ends match and the
 * middle differs.
 */
private val shadowColors = listOf(
    t_2(t_2.c(t_2.e, 0.0f)),
    t_2(t_2.c(t_2.e, 0.6f)),
    t_2(t_2.c(t_2.e, 0.0f)),
)

private val shadowShimmerTheme = m_2.a.copy(animationSpec = animationSpec, shaderColors = shadowColors)

fun o_2.shimmer(
    durationMillis: Int = 800,
    delayMillis: Int = 1500
): o_2 {
    val enabled = true
    val baseModifier = this
    // The int parameter is ignored, and the cast throws ClassCastException for any other composer
    // implementation.
    return p_2.b(this, NoInspectorInfo) { modifier: o_2, composer: J0.n_2, _: Int ->
        val composerImpl = composer as J0.r_2
        composerImpl.W(-2076984117)
        // The tween takes durationMillis and delayMillis, so the defaults give 800 ms passes after
        // a 1500 ms delay.
        val shimmerState = A0_2.p0(
            k_2(
                infiniteRepeatable(tween(durationMillis, delayMillis, LinearEasing), RepeatMode.Reverse),
                listOf(
                    t_2(t_2.c(t_2.i, 1.0f)),
                    t_2(t_2.c(t_2.i, 0.25f)),
                    t_2(t_2.c(t_2.i, 1.0f)),
                ),
                listOf(0f, 0.5f, 1f),
                400
            ),
            composerImpl,
            0
        )

        val result = if (enabled) p_2.b(modifier, NoInspectorInfo, i_2(shimmerState, 6)) else baseModifier
        composerImpl.p(false)
        result
    }
}
