/*
 * Pairs each home settings entry with its title string resource; inserting or moving an entry
 * shifts the ordinal of every entry after it.
 */
package app.home

import com.pridatra.gpscamera.R

/** Home's settings menu entries, in the order HomeScreenHandler dispatches them by ordinal, with their titles. */
enum class SettingsItem(val titleRes: Int) {
    CameraSetting(R.string.settings_camera),
    Language(R.string.settings_language),
    ShareApp(R.string.settings_share),
    Rate(R.string.settings_rate),
    Policy(R.string.settings_policy),
    TermsOfService(R.string.settings_terms),
    About(R.string.settings_more_apps),
}
