/*
 * Called when a remote-config fetch ends. On success it copies every activated value into the
 * manager's preferences in one edit. It always logs the outcome and sets fetchedFlow to true, so
 * anything waiting on the flag goes ahead even after a failure.
 */
package app.firebase

import app.log.LogHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Kind 10: the remote-config fetch has ended. On success the activated values are stored in the
 * manager's preferences; either way the manager's fetched flag is raised.
 */
class FetchCompleteListener(val kind: Int, val manager: RemoteConfig, val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val editor = manager.prefs.edit()
            for ((key, value) in remoteConfig.all) {
                // The order of checks decides the stored type: "12" becomes a long, "true" a
                // boolean (the check is strict, so "True" stays a string), and anything else a
                // string.
                value.toLongOrNull()?.let { editor.putLong(key, it) }
                    ?: value.toBooleanStrictOrNull()?.let { editor.putBoolean(key, it) }
                    ?: editor.putString(key, value)
            }
            editor.apply()
        }
        LogHolder.logger.tag("RemoteConfigManager")
        LogHolder.logger.log("fetchRemoteConfig: complete, successful=${task.isSuccessful}")
        manager.fetchedFlow.value = true
    }
}
