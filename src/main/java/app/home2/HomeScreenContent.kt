/*
 * Returns the content lambda for an animated screen switch, which builds one full-size column for
 * the Screen it is given. MAP stacks a location permission header over a bottom panel driven by
 * uiState and the panel callbacks. LIBRARY stacks a title bar over the package list. Both pages
 * share locationPermissionGranted and requestLocationPermission, so either page can show and
 * request the permission. Any other Screen renders nothing.
 */
package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.LibraryActions
import app.library.BottomPanel
import app.library.LocationPermissionHeader
import app.library.PackageListContent
import app.ui.Screen
import app.uistate.HomeUiState
import app.utils.navigationArrows
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * This is a plain function that returns the composable lambda, so the caller hands the result to
 * animated content rather than calling it as a composable.
 */
fun HomeScreenContent(
    locationPermissionGranted: Boolean,
    requestLocationPermission: () -> Unit,
    uiState: HomeUiState,
    onPanelSelect: (Any?) -> Unit,
    onPanelConfirm: () -> Unit,
    onPanelDismiss: () -> Unit,
    actions: LibraryActions,
    onPackageSelect: (Any?) -> Unit
): @Composable AnimatedContentScope.(Screen) -> Unit = { currentPage ->
    when (currentPage) {
        Screen.MAP -> {
            Column(modifier = Modifier.fillMaxSize()) {
                LocationPermissionHeader(
                    locationPermissionGranted,
                    requestLocationPermission
                )
                // The panel's modifier adds navigation bar padding so the panel is not drawn under
                // the system navigation bar.
                BottomPanel(
                    d_2.d(Modifier, 1f).navigationBarsPadding(),
                    uiState,
                    onPanelSelect,
                    onPanelConfirm,
                    onPanelDismiss
                )
            }
        }
        Screen.LIBRARY -> {
            Column(modifier = Modifier.fillMaxSize()) {
                // titleRes is passed as a raw resource id.
                navigationArrows(titleRes = 2131952240)
                PackageListContent(
                    actions,
                    d_2.d(Modifier, 1f).navigationBarsPadding(),
                    locationPermissionGranted,
                    onPackageSelect,
                    requestLocationPermission
                )
            }
        }
        else -> {}
    }
}
