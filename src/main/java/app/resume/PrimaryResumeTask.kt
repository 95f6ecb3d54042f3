/*
 * The flag is cleared before the scroll, which jumps without animation to currentPage + 1 as read
 * at that moment, for example from page 1 to page 2.
 */
package app.resume

import androidx.compose.foundation.pager.PagerState
import app.ads.AdsController
import kotlinx.coroutines.CoroutineScope

/** On resume: clears the first ad page's flag and moves the onboarding pager one page on. */
class PrimaryResumeTask(val pagerState: PagerState, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdsController.firstPlacement().enabled = false
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
