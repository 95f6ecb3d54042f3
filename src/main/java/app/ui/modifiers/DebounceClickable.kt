/*
 * Provides a click modifier that drops quick repeat taps, timed by the uptime clock.
 */
package app.ui.modifiers

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable that ignores a click coming within [intervalMillis] of the last one it passed on. */
fun Modifier.debounceClickable(intervalMillis: Long = 500, onClick: () -> Unit): Modifier = composed {
    // Starting at -intervalMillis lets the first click pass. With 500, a click at 300 passes, and
    // one at 600 is dropped because 600 - 300 is under 500.
    val lastClick = remember { longArrayOf(-intervalMillis) }
    clickable {
        val now = SystemClock.uptimeMillis()
        if (now - lastClick[0] >= intervalMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}
