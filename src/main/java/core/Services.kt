/*
 * Keeps one RequestTracker for the process; writing a time updates Compose long state, so
 * composables reading lastRequest recompose.
 */
package core

import androidx.compose.runtime.mutableLongStateOf

/** The app's permission-request tracker: the time of the last request, which the requesting screen reacts to. */
object Services {
    private val requests = RequestTracker()

    fun tracker() = requests

    class RequestTracker {
        val lastRequest = mutableLongStateOf(0L)

        fun track(time: Long) {
            lastRequest.longValue = time
        }
    }
}
