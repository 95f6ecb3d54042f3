/*
 * Maps what the home screen needs onto other components. Thin wrappers forward to the startup
 * task, the purchase manager and the shared stamp view model under the names the home code reads.
 * Both permission callbacks follow one rule: the camera leaves the manager's missing list only on
 * a positive result, and nothing happens otherwise.
 */
package app.home2

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.billing.PurchaseManager
import app.permission.PermissionType
import app.permission2.PermissionManager
import app.stamp.StampViewModel
import app.ui.Screen
import com.facebook.internal.N_2
import kotlinx.collections.immutable.ImmutableList
import model.LibraryState
import app.stamp.state.StampState
import core.ContextProvider

/** A short message on the home screen. */
fun StampState.showMessage(message: String) {
    // The toast takes its context from ContextProvider, not from the receiver, so the StampState
    // receiver only limits where the call can be made.
    Toast.makeText(ContextProvider.get(), message, Toast.LENGTH_SHORT).show()
}

/** Home's startup (HomeStartupTask) as the body of its LaunchedEffect. */
fun HomeStartupEffect(viewModel: StampViewModel, context: Context, navigator: W2.M_2): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { HomeStartupTask(viewModel, context, navigator).execute() }

/** The camera results: the settings' return, and the camera permission's answer; a granted camera leaves the missing list. */
fun PermissionCallback(context: Context, manager: PermissionManager): (Void?) -> Unit = {
    if (N_2.Q(context)) manager.removePermission(PermissionType.Camera)
}

/**
 * This overload differs from the one above only in parameter order and result type, and it acts on
 * the granted flag alone.
 */
fun PermissionCallback(manager: PermissionManager, context: Context): (Boolean) -> Unit = { granted ->
    if (granted) manager.removePermission(PermissionType.Camera)
}

/** The packages on sale and their fetch state, under the names Home reads them by. */
val PurchaseManager.products get() = packages
val PurchaseManager.state get() = packagesStateFlow

/** The selected tab's page: Home (the map panel) or Settings (the menu), between the bars. */
@Composable
fun LibraryBody(
    selectedTab: MutableState<*>, isPurchased: Boolean, onBuyClick: () -> Unit, libraryState: LibraryState, onDetailClick: (Any?) -> Unit,
    onShareClick: () -> Unit, onSettingsClick: () -> Unit, packages: ImmutableList<*>, onItemClick: (Any?) -> Unit,
) {
    // The tab value is cast to Screen, so any other type stored in selectedTab throws here.
    // Because that page is the AnimatedContent target, each tab change runs the transition.
    AnimatedContent(selectedTab.value as Screen, label = "home") { page ->
        HomeScreenContent(isPurchased, onBuyClick, libraryState, onDetailClick, onShareClick, onSettingsClick, packages, onItemClick)(this, page)
    }
}

/** Home's date and address dialogs (events, effects): the shared view model's, as the camera shows them. */
val StampViewModel.events get() = pairEvent
val StampViewModel.effects get() = tripleEvent
