/*
 * Must run in a coroutine: it turns off AdsController's first placement, then jumps the pager one
 * page on without animation.
 */
package app.onboard

import app.ads.AdsController
import androidx.compose.foundation.pager.PagerState

suspend fun clearFirstAdSkip(pagerState: PagerState) {
    // Clears the first ad page's skip flag, then moves one index forward.
    AdsController.firstPlacement().enabled = false
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
