/*
 * Runs ScreenContentLambda's top bar inside the caller's composition, passing zero change flags.
 */
package homeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.screens.ScreenContentLambda

/** Home's top bar: the header with its tabs, then the banner (ScreenContentLambda 7). */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibraryTopBar(selectedTab: MutableState<*>, onClick: (Any?) -> Unit) {
    // Erasure means the cast checks only that selectedTab is a J0.f0_2; any other state class
    // throws ClassCastException.
    ScreenContentLambda(selectedTab as J0.f0_2<Any?>, onClick).invoke(currentComposer, 0)
}

/** Home's back: the rating prompt or the exit dialog (ScreenActionLambda 3). */
typealias PermissionRefreshAction = app.ui.screens.ScreenActionLambda
