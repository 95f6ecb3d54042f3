/*
 * Casts a suspend lambda to its one-argument, continuation-taking form and calls it with
 * completion. The result is either the scroll's outcome or the coroutine suspension marker when
 * the animation suspends.
 */
package u0

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation

/** PagerState's static scroll call (G_2.g, which a typealias can't carry): animateScrollToPage(page) with its continuation. */
object PagerScroll {
    @Suppress("UNCHECKED_CAST")
    fun g(state: PagerState, page: Int, completion: Continuation<Any?>): Any? =
        (suspend { state.animateScrollToPage(page) } as (Continuation<Any?>) -> Any?)(completion)
}
