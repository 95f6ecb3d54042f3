/*
 * A single-argument callback that casts its input by kind and mostly writes into the shared state:
 * a selected template after logging an event, a toggled Boolean, a String or a HomeTab. Kind 1
 * instead calls b on its input with 0f or 1f, depending on CommonUi.isActive(state). Kind 2
 * registers one grid interval over the default colours. ScreenContentLambda creates kinds 0 and 5
 * and keeps them between passes.
 */
package app.ui.screens

import J0.f0_2
import app.events.LogEvent
import app.ui.actions.KeySelector
import app.ui.common.CommonUi
import app.ui.grid.ContentTypeLambda
import app.ui.pages.ColorItemContent
import app.ui.pages.IndexedKey
import app.ui.tabs.HomeTab
import app.ui.template.StampTemplate
import c1.M_2
import c1.b
import r0.b
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.domain.model.ColorDefault
import r0.g_2
import r0.h_2

/**
 * One-argument screen callback writing into [state]; [kind] selects the behaviour.
 */
class ScreenCallbackLambda(
    @JvmField val state: f0_2<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val template = p1 as StampTemplate
                n_2.U(LogEvent("TemplateScreen_change", 10))
                state.value = template
            }

            1 -> (p1 as M_2).b(if (CommonUi.isActive(state)) 0f else 1f)

            2 -> {
                // One grid item per default color.
                val scope = p1 as h_2
                val entries = ColorDefault.entries
                val keySelector = KeySelector(1)
                val size = entries.size
                val key = IndexedKey(keySelector, entries, 0)
                val contentType = ContentTypeLambda(entries, 1)
                val itemContent = ColorItemContent(entries, state, 0)
                val content = R0.b_2(1229287273, itemContent, true)
                val interval = r0.f_2(key, g_2.d, contentType, content)
                // The count given here is entries.size, which matches the list that the key,
                // content type and item content lambdas index into.
                scope.b.a(size, interval)
            }

            // state.value must already hold a Boolean; a null or any other type throws on the
            // cast.
            3 -> state.value = !(state.value as Boolean)

            4 -> state.value = p1 as String

            else -> state.value = p1 as HomeTab
        }
    }
}
