/*
 * Marks the app as rated in preferences, then sends four- and five-star ratings to the app's store
 * page and thanks lower ratings with a toast.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.prefs.AppInstance
import com.pridatra.gpscamera.R

/**
 * The rating's result: the app counts as rated; 4 or 5 stars open its store page, fewer thank
 * the user for the feedback.
 */
fun rateApp(context: Context, stars: Int, text: String) {
    // Set before branching, so any rating marks the app as rated.
    AppInstance.INSTANT.prefs.edit().putBoolean("isRatedApp", true).apply()
    if (stars >= 4) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start the
        // store page.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } else {
        Toast.makeText(context, R.string.rate_thanks, Toast.LENGTH_SHORT).show()
    }
}
