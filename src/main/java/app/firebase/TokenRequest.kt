/*
 * blockingGetToken blocks until it returns, so run() belongs on a worker thread. The source's task
 * completes with either the token or the thrown exception.
 */
package app.firebase

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/** Kind 21: asks the messaging service for its token and hands the outcome to the source. */
class TokenRequest(val kind: Int, val messaging: FirebaseMessaging, val source: TaskCompletionSource<String?>) : Runnable {
    override fun run() {
        try {
            source.setResult(messaging.blockingGetToken())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
