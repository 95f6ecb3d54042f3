/*
 * Composable screen that records its IAP screen name and runs AdGapLanguage on first composition.
 * It passes supportedLanguages(), the nativeLanguageExit value, an empty selected code and two
 * remembered callbacks to b_2.b: an ActionFunction bound to the context and a
 * NavigateOnSelectFunction bound to navController.
 */
package app.ui.language

import W2.M_2
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ads2.AdManager
import app.camera.NavigateOnSelectFunction
import app.iap.IapScreen
import app.nav.ActionFunction

@Composable
fun LanguageScreen(navController: M_2) {
    IapScreen.Content(navController, "LanguageScreen", false)
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        AdGapLanguage(context)
    }
    b_2.b(
        supportedLanguages(),
        AdManager.nativeLanguageExit.value,
        "",
        remember(context) { ActionFunction(context, 12) },
        remember(navController) { NavigateOnSelectFunction(navController, 2) }
    )
}
