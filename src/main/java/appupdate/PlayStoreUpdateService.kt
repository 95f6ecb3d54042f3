/*
 * Wraps the intent that binds the Play Store's update service and owns a single background thread
 * for work sent to that service; find decides whether such a service exists.
 */
package appupdate

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread

/**
 * The Play Store's update service as the device declares it. Requests to it run one after another
 * on its own thread (handler()).
 */
class PlayStoreUpdateService(val context: Context, val intent: Intent) {
    /**
     * The thread is created and started only on first use, so a service that is never used costs
     * no thread.
     */
    private val thread: HandlerThread by lazy { HandlerThread("AppUpdateService").apply { start() } }
    private val handler: Handler by lazy { Handler(thread.looper) }

    fun handler(): Handler = handler

    companion object {
        const val BIND_ACTION = "com.google.android.play.core.install.BIND_UPDATE_SERVICE"
        const val PLAY_STORE = "com.android.vending"

        /** The update service if the Play Store declares one on this device, null otherwise. */
        fun find(context: Context): PlayStoreUpdateService? {
            val intent = Intent(BIND_ACTION).setPackage(PLAY_STORE)
            // queryIntentServices with flags 0 lists the matching services, and an empty list
            // makes find return null.
            return if (context.packageManager.queryIntentServices(intent, 0).isEmpty()) null
            else PlayStoreUpdateService(context, intent)
        }
    }
}
