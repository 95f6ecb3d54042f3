/*
 * Writes info messages to Logcat under PlayCore, formatting them only when that tag is loggable at
 * INFO.
 */
package appupdate

import android.util.Log
import java.util.Locale

/** Play Core's log: every message goes to Logcat under "PlayCore", prefixed with tag. */
class UpdateLogger(val tag: String) {
    fun info(fmt: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, fmt, args))
        }
    }

    companion object {
        /**
         * Example: tag A, fmt "x=%d" and args 5 give "A : x=5".
         */
        fun format(tag: String, fmt: String, args: Array<out Any?>): String =
            tag + " : " + String.format(Locale.US, fmt, *args)
    }
}
