/*
 * Acts as both completion and failure listener. onComplete logs the token result, or its
 * exception's message, under the FirebaseMessaging tag. onFailure logs a failed remote-config
 * fetch under its own tag. owner and kind are never read, so the method that is called decides
 * what gets logged.
 */
package app.firebase

import app.log.LogHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/** Task listeners picked by kind: 10 logs the messaging token request's outcome, 17 a failed remote-config fetch. */
class TaskListener(val owner: Any, val kind: Int) : OnCompleteListener<String?>, OnFailureListener {
    override fun onComplete(task: Task<String?>) {
        LogHolder.logger.tag("FirebaseMessaging")
        if (task.isSuccessful) {
            LogHolder.logger.log("token: ${task.result}")
        } else {
            LogHolder.logger.error("token: failed ${task.exception?.message}")
        }
    }

    override fun onFailure(e: Exception) {
        LogHolder.logger.tag("RemoteConfigManager")
        LogHolder.logger.error("fetchRemoteConfig: failed ${e.message}")
    }
}
