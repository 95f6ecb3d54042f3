/*
 * Same order as the primary task but for the second placement: the flag is cleared first, then the
 * pager jumps without animation from currentPage to currentPage + 1.
 */
package app.resume

import androidx.compose.foundation.pager.PagerState
import app.ads.AdsController
import kotlinx.coroutines.CoroutineScope

/** On resume: clears the second ad page's flag and moves the onboarding pager one page on. */
class SecondaryResumeTask(val pagerState: PagerState, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdsController.secondPlacement().enabled = false
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
