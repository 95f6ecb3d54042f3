/*
 * Keeps the preference store that the onboarding screens read through preferenceStore, and lists
 * the onboarding pages as enum entries, each pairing a title and a body string resource.
 */
package app.onboard

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.prefs.AppInstance
import com.pridatra.gpscamera.R

/** The onboarding's view model: the app's preferences; its scope runs the pager's Next clicks. */
class OnboardViewModel(private val prefs: AppInstance) : ViewModel() {
    fun preferenceStore(): AppInstance = prefs
}

/** The onboarding's steps, one pager page each, in order. */
enum class OnboardStep(@StringRes val title: Int, @StringRes val text: Int) {
    Onboard1(R.string.onboard_title_1, R.string.onboard_text_1),
    Onboard2(R.string.onboard_title_2, R.string.onboard_text_2),
    Onboard3(R.string.onboard_title_3, R.string.onboard_text_3);

    companion object {
        /**
         * Declaration order is page order: allEntries[0] is Onboard1 and allEntries[2] is
         * Onboard3.
         */
        val allEntries = entries
    }
}
