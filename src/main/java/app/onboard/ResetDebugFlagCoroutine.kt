package app.onboard

import app.ads2.AdManager
import androidx.compose.foundation.pager.PagerState

suspend fun resetDebugFlag(pagerState: PagerState) {
    // Clears debug on the secondary manager, then moves one index forward.
    AdManager.secondary().debug = false
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
