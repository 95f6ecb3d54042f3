/*
 * Every variant casts source to PagerState, so any other source throws ClassCastException when
 * invoked.
 */
package state

import androidx.compose.foundation.pager.PagerState

/** A state reader for snapshotFlow; variant 9 reads a pager's current page. */
class ProvidedStateFactory(private val source: Any?, private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = (source as PagerState).currentPage
}
