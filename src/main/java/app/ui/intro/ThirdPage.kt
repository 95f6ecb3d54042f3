/*
 * Composes the onboarding's third page through bridge by passing its page model and event callback
 * to OnboardPage.
 */
package app.ui.intro

import androidx.compose.runtime.Composer
import app.onboard.OnboardPage
import app.ui.pages.PageModel
import compose.bridge

object ThirdPage {
    /** The onboarding's third page body (compiled form). */
    fun Content(model: PageModel, onEvent: Function2<*, *, *>, composer: Composer, changed: Int) = bridge(composer) { OnboardPage(model, onEvent) }
}
