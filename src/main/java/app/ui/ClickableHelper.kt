/*
 * UI helpers for start-up: the splash screen's content and a way to show an interstitial ad before
 * continuing.
 */
package app.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ads.interstitial.InterstitialLoader
import com.pridatra.gpscamera.R

object ClickableHelper {
    /** The splash screen: the app's name while the start-up runs. */
    @Composable
    fun SplashContent() {
        // The app name is centred both ways, in bold white 28sp text, on a full-screen dark
        // background.
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFF0B2A4A)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.app_name), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** Shows a loaded interstitial over activity, then runs next; next runs at once when none can show. */
    fun showLoadedAd(ad: InterstitialLoader, activity: Activity, next: () -> Unit) {
        // Of the four callbacks passed, three run next (one wrapped in a lambda) and one is empty.
        // The flow continues from whichever of those three the loader calls.
        ad.show(activity, true, next, { next() }, {}, next)
    }
}
