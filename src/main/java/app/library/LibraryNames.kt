package app.library

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.shimmer
import compose.bridgeValue

/** stringResource in compiled form. */
object StringResources {
    fun get(id: Int, composer: Composer): String = bridgeValue(composer) { stringResource(id) }
}

/** The action prompt's button sweep: ShimmerDefaults' shimmer of the given duration and delay. */
object AnimatedModifiers {
    fun animated(modifier: Modifier, durationMillis: Int, delayMillis: Int, mask: Int): Modifier =
        modifier.shimmer(durationMillis, delayMillis)
}
