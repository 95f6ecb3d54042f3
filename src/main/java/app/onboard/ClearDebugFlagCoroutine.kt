package app.onboard

import app.ads2.AdManager
import androidx.compose.foundation.pager.PagerState

suspend fun clearDebugFlag(pagerState: PagerState) {
    // Clears debug on the primary manager, then moves one index forward.
    AdManager.primary().debug = false
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
