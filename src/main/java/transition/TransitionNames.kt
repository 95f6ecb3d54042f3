/*
 * Exposes shared-transition calls in forms that work without a SharedTransitionScope receiver.
 * rememberState remembers a content state for key through bridgeValue. sharedElement enters the
 * given scope with with(), so the member extension Modifier.sharedElement resolves. Two elements
 * match only when both sides remember their states with equal keys.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package transition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.bridgeValue

/** rememberSharedContentState(key) in compiled form. */
fun SharedTransitionScope.rememberState(key: Any, composer: Composer): SharedTransitionScope.SharedContentState =
    bridgeValue(composer) { rememberSharedContentState(key) }

/** Modifier.sharedElement of a scope, called with the scope first. */
object SharedElements {
    fun sharedElement(
        scope: SharedTransitionScope,
        modifier: Modifier,
        state: SharedTransitionScope.SharedContentState,
        animatedVisibilityScope: AnimatedVisibilityScope,
    ): Modifier = with(scope) { modifier.sharedElement(state, animatedVisibilityScope) }
}
