/*
 * Helpers to build a composed modifier and later expand it in a composition.
 */
package V0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo

/** Modifier helpers: e materializes a modifier, b composes one from a factory. */
object p_2 {
    /**
     * Expands any composed elements using this composer, so the result holds concrete modifiers.
     */
    fun e(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * The factory is cast without a check and runs whenever the modifier is materialized.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Any): Modifier =
        modifier.composed(inspectorInfo, factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
}
