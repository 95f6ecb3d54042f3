/*
 * Advances the pager by one page, jumping there without any scroll animation.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndexE(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
