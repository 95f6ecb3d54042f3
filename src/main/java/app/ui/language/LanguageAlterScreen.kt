/*
 * Composable screen that records its IAP screen name, runs AdGapLanguageAlter when it first enters
 * composition, and keeps the picked code in remembered state seeded from code. That state is
 * shared by the DeferredAction and ValueChangeHandler objects handed to b_2.b.
 */
package app.ui.language

import W2.M_2
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ads2.AdManager
import app.iap.DeferredAction
import app.iap.IapScreen
import permission.ValueChangeHandler

@Composable
fun LanguageAlterScreen(navController: M_2, code: String) {
    IapScreen.Content(navController, "LanguageAlterScreen", false)
    val context = LocalContext.current
    // remember has no key here, so a later change to code does not reset the selection.
    val selectedCode = remember { mutableStateOf(code) }

    LaunchedEffect(Unit) {
        AdGapLanguageAlter(context)
    }
    b_2.b(
        supportedLanguages(),
        AdManager.nativeLanguageSave.value,
        selectedCode.value,
        remember(code, navController) { DeferredAction(navController, code, selectedCode, 7) },
        remember { ValueChangeHandler(selectedCode, 7) }
    )
}
