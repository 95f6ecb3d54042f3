/*
 * Suspends while the pager jumps, unanimated, to the page after the current one.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndexC(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
