/*
 * Holds the onboarding page model and two callback adapters. PageCallback ignores the event and
 * value it receives and calls its callback with the page model and the body index. ListenerBridge
 * passes all three arguments on to the wrapped listener unchanged and returns its result.
 */
package app.ui.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import app.onboard.OnboardStep
import metadata.MetadataRepo

/** An onboarding page: its step, its index in the pager, and its modifier. */
class PageModel(val step: OnboardStep, val page: Int, val pagerState: PagerState, val modifier: Modifier)

/** A page's Next (index: the page body 0-2): hands the page on to the step's callback. */
class PageCallback(private val callback: Function2<*, *, *>, private val model: PageModel, private val index: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?, value: Any?): Any? = (callback as (Any?, Any?) -> Any?)(model, index)
}

/** The location dialog's confirm handed on to its listener. */
class ListenerBridge(private val listener: Ya.n_2, private val state: MetadataRepo) : Ya.n_2 {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any = listener(a, b, c)
}
