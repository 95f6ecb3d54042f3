/*
 * Jumps the pager forward by one page, with no animated scroll between them.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndexG(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
