/*
 * A view model that holds the preference store and returns it unchanged on request.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.AppInstance

/** The language settings' view model: the app's preferences. */
class LanguageViewModel(private val prefs: AppInstance) : ViewModel() {
    fun preferenceStore(): AppInstance = prefs
}
