/*
 * Composes the onboarding's second page through bridge by passing its page model and event
 * callback to OnboardPage.
 */
package app.ui.onboarding

import androidx.compose.runtime.Composer
import app.onboard.OnboardPage
import app.ui.pages.PageModel
import compose.bridge

object SecondPage {
    /** The onboarding's second page body (compiled form). */
    fun Content(model: PageModel, onEvent: Function2<*, *, *>, composer: Composer, changed: Int) = bridge(composer) { OnboardPage(model, onEvent) }
}
