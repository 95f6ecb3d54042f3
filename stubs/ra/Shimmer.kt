// Stand-in for the compose-shimmer library (not served here): its theme and default theme, the
// members ShimmerDefaults calls. The shimmer is a light band swept across the content.
package ra

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/** A shimmer's look: its sweep animation (0 to 1), the mask colours and their stops, the band width in dp. */
data class k_2(
    val animationSpec: AnimationSpec<Float>,
    val shaderColors: List<Color>,
    val shaderColorStops: List<Float>?,
    val shimmerWidth: Int,
)

/** The default shimmer theme. */
object m_2 {
    /**
     * The library's theme also has a blend mode and a band rotation; this stub has neither.
     */
    val a = k_2(
        infiniteRepeatable(tween(800, 1500, LinearEasing), RepeatMode.Restart),
        listOf(Color.Black, Color.Black.copy(alpha = 0.3f), Color.Black),
        listOf(0f, 0.5f, 1f),
        400,
    )
}
