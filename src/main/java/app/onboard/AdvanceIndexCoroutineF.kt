/*
 * Sets the pager to the current page plus one, with no animation.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndexF(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
