/*
 * Opens a fixed web page through an ACTION_VIEW intent chosen by mode: 0 is the store's
 * subscription management page for a package, 1 is a privacy policy page and 2 is a terms page.
 * Any other mode opens nothing and only shows a short network-error toast.
 */
package app.ui.callback

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.pridatra.gpscamera.R

class LinkOpener(
    private val context: Context,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Any exception from startActivity, such as having no app able to handle the link,
                // is swallowed, so the tap silently does nothing.
                try {
                    context.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions?package=com.gpscamera.gpsmapcamera.gpspicture")
                        )
                    )
                } catch (_: Exception) {
                }
            }
            1 -> {
                try {
                    context.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://policy.example/privacy")
                        )
                    )
                } catch (_: Exception) {
                }
            }
            2 -> {
                try {
                    context.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://policy.example/terms")
                        )
                    )
                } catch (_: Exception) {
                }
            }
            else -> {
                // The toast is shown for every mode outside 0 to 2, whatever the value, and is not
                // tied to any actual network check.
                Toast.makeText(context, context.getString(R.string.txt_network_error), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
