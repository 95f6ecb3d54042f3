/*
 * Acts as a restart lambda. When Compose re-invokes it, caseIndex picks one of seven composables.
 * The stored receiver and content are cast to that composable's parameter types, and the composer
 * is passed along with the captured change flags.
 */
package app.permission2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import camera.content.CaptureTapHandler
import choices.SelectionModel
import ui2.ComposeHelpers
import contextmenu.ContextMenus
import factories.ContentFactory
import app.onboard.OnboardScreenKt
import app.onboard.OnboardType
import pickers.Pickers
import screens.ScreenModel
import selection.SelectCallback
import subscription.ShowSubscriptionCallback
import textselection.SelectionController

class RecomposeWrapper(
    private val receiver: Any,
    private val content: Any,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The incoming changed value is ignored. The flags captured at construction get their
        // lowest bit set before updateChangedFlags, so a captured 6 becomes 7.
        val updated = updateChangedFlags(changedFlags or 1)
        // Each index expects one particular receiver and content pair, and a mismatch throws
        // ClassCastException at the cast. Every index outside 0–5, negatives included, goes to
        // OnboardScreen.
        when (caseIndex) {
            0 -> ComposeHelpers.SettingsPopupHost(receiver as LoadTextCallback, content as Function1<*, *>, composer, updated)
            1 -> com.facebook.appevents.h_2.d(receiver as SelectCallback, content as CaptureTapHandler, composer, updated)
            2 -> Pickers.OptionPicker(receiver as SelectionModel, content as Function1<*, *>, composer, updated)
            3 -> ContextMenus.MenuArea(receiver as SelectionController, content as (Composer, Int) -> Unit, composer, updated)
            4 -> ComposeHelpers.ScreenScaffold(receiver as ScreenModel, content as Function1<*, *>, composer, updated)
            5 -> ShowSubscriptionCallback.Render(receiver as kotlin.jvm.internal.s_2, content as ContentFactory, composer, updated)
            else -> OnboardScreenKt.OnboardScreen(receiver as OnboardType, content as () -> Unit, composer, updated)
        }
    }
}
