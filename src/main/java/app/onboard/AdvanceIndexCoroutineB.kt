/*
 * Moves the pager to the next page at once, without animating the scroll.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndexB(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
