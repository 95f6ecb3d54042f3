/*
 * Jumps the pager straight to page 1 without animation, suspending until the jump is done.
 */
package app.nav

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ResetPermissionCoroutine(private val pagerState: PagerState) {
    suspend fun run(scope: CoroutineScope) {
        pagerState.scrollToPage(1)
    }
}
