/*
 * Passes the launch input to AppSettingsContract unchanged; kind is stored but takes no part in
 * the intent.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.nav.AppSettingsContract

/** Opens this app's settings page (kind 2); the return carries nothing, the caller checks the permissions again. */
class ResultContract(val kind: Int) : ActivityResultContract<Any?, Void?>() {
    override fun createIntent(context: Context, input: Any?): Intent = AppSettingsContract().createIntent(context, input)

    /**
     * The result code is ignored, so returning by back and by OK look the same.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Void? = null
}
