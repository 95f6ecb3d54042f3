/*
 * Jumps the pager straight to the page after the current one, without animation.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndex(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
