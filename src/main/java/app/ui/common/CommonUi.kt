/*
 * UI helpers: a flag check and the composer-level entry point for the onboarding's first page.
 */
package app.ui.common

import androidx.compose.runtime.MutableState

object CommonUi {
    /** Whether a flag state is on. */
    fun isActive(state: MutableState<Any?>): Boolean = state.value == true

    /** The onboarding's first page body (compiled form). */
    fun FirstPage(model: app.ui.pages.PageModel, onEvent: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose.bridge(composer) { app.onboard.OnboardPage(model, onEvent) }
}
