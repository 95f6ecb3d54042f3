/*
 * Opens this app's page in system settings through the activity result API; the input is ignored,
 * and the returned code and intent are wrapped unchanged.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** Opens this app's details page in the system settings (launched with no input); the result is the settings' return. */
class AppSettingsContract : ActivityResultContract<Any?, ActivityResult>() {
    /**
     * A package URI carrying the app's own package name selects which app's details page opens.
     */
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
