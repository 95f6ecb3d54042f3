// Stand-in for Firebase Crashlytics, which can't start here without the Firebase configuration:
// it keeps the data-collection switch as Crashlytics does (a stored override, else the default).
package m7

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource

class CrashlyticsComponent(context: Context) {
    val controller = Controller(context)

    class Controller(context: Context) {
        val dataCollection = DataCollection(context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE))
    }

    class DataCollection(val preferences: SharedPreferences) {
        var usingDefault = !preferences.contains("firebase_crashlytics_collection_enabled")
        var overrideEnabled: Boolean? = preferences.getBoolean("firebase_crashlytics_collection_enabled", true)
        val taskLock = Any()
        var taskSource = TaskCompletionSource<Any?>()
        var taskResolved = false

        /**
         * With no stored override, collection counts as on; Crashlytics would first read the
         * manifest's firebase_crashlytics_collection_enabled flag.
         */
        fun isCollectionEnabled(): Boolean = if (usingDefault) true else overrideEnabled ?: true
    }
}
