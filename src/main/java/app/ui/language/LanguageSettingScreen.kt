/*
 * Settings flow that reads the stored language code from the view model's preferences and shows it
 * in LanguageList. LanguageList keeps its own selection state, seeded from that code and shared by
 * the top bar lambda and the list content. A choice goes to LanguageChangeListener, which stores
 * it and navigates back; onBack uses NavigationActions.
 */
package app.ui.language

import W2.M_2
import viewmodel.LanguageViewModel
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.iap.IapScreen
import app.ui.callback.NavigationActions
import app.permission2.ScreenContentLambda
import com.facebook.appevents.h_2
import com.pridatra.gpscamera.ui.activity.MainActivity

@Composable
fun LanguageList(defaultCode: String, onSelect: (String) -> Unit, onBack: () -> Unit) {
    // Seeded only once, so a new defaultCode passed on recomposition does not reset the user's
    // pending choice.
    val selectedCode = remember { mutableStateOf(defaultCode) }
    h_2.b(
        topBar = rememberComposableLambda(2108221575, true, ScreenContentLambda(onBack, onSelect, selectedCode, 3)),
        bottomBar = LanguageSettingSingletons.bottomBar,
        content = rememberComposableLambda(-1222089716, true, LanguageListContent(selectedCode))
    )
}

@Composable
fun LanguageSettingScreen(navController: M_2) {
    val viewModel: LanguageViewModel = hiltViewModel()
    val context = LocalContext.current
    // Walks baseContext through each ContextWrapper until it finds a MainActivity; null only drops
    // the empty-choice toast.
    val activity = (context as? MainActivity) ?: run {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is MainActivity) {
                return@run ctx
            }
            ctx = ctx.baseContext
        }
        null
    }
    IapScreen.Content(navController, "LanguageSettingScreen", false)

    // A missing key reads as an empty string, which becomes the initial selection.
    LanguageList(
        defaultCode = viewModel.preferenceStore().prefs.getString("key_current_language", "") ?: "",
        onSelect = remember(activity, viewModel, navController) {
            // Keyed remember keeps one listener until activity, view model or controller changes.
            LanguageChangeListener(activity, viewModel, navController)
        },
        onBack = remember(navController) { NavigationActions(navController, 8) }
    )
}
