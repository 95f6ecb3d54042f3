/*
 * Exposes one shared instance through getInstance(). onDenied never reads its context, so null is
 * accepted, and it only sets g on the object n_2.y() returns.
 */
package app.helper

import android.content.Context
import com.facebook.appevents.n_2

/**
 * Before a permission request that the user was refused once: marks, as the other permission
 * requests do, that a system dialog covers the app, so coming back shows no app-open ad.
 */
class PermissionHelper private constructor() {
    @Suppress("UNUSED_PARAMETER")
    fun onDenied(context: Context?) {
        n_2.y().g = true
    }

    companion object {
        private val instance = PermissionHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
