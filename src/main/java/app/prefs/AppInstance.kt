/*
 * Wraps the app's private SharedPreferences file named by preferencesName, reachable under three
 * property names that all return the same object.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.pridatra.gpscamera.App
import app.component.ComponentWrapper

/**
 * The app's preferences, one instance in the app component (App's componentHolder). The first
 * open lasts until a language has been chosen and stored.
 */
class AppInstance(app: App) {
    val prefs: SharedPreferences = app.getSharedPreferences(app.preferencesName, Context.MODE_PRIVATE)

    /** prefs under the name the settings and stamp files use. */
    val preferences: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs

    /**
     * Only the key's presence counts: this is true until a value is stored under
     * key_current_language.
     */
    fun isFirstOpen(): Boolean = !prefs.contains("key_current_language")

    companion object {
        // Each read resolves the app component again, which must be a ComponentWrapper, and asks
        // its provider.
        val INSTANT: AppInstance
            get() = (App.instance.resolve() as ComponentWrapper).appInstanceProvider.get()
    }
}
