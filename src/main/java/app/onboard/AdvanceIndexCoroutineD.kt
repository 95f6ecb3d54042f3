/*
 * Scrolls the pager instantly to the page that follows the current page.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState

suspend fun advanceIndexD(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
