/*
 * Suspends until the jump ends; the second placement is turned off before the pager moves one page
 * on.
 */
package app.onboard

import app.ads.AdsController
import androidx.compose.foundation.pager.PagerState

suspend fun clearSecondAdSkip(pagerState: PagerState) {
    // Clears the second ad page's skip flag, then moves one index forward.
    AdsController.secondPlacement().enabled = false
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
