/*
 * Builds the camera screen from a screen-scoped CameraViewModel and activity-scoped StampViewModel
 * and FilesViewModel. It passes their state and callback objects to CameraContent.CameraScreen,
 * then wires the stamp view model's event streams to handlers. Each callback is wrapped in
 * remember, keyed on the objects it captures, so recomposition reuses the same instance until one
 * of those changes.
 */
package app.camera

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.CameraContent
import app.dialog.LoadingDialog
import app.effect.PairEventEffect
import app.effect.PreviewStateEffect
import app.filesync.FilesViewModel
import app.iap.IapScreen
import app.nav.CameraScreenAction
import app.nav.CameraScreenHandler
import app.stamp.StampViewModel
import camera.mode.CameraMode
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import com.facebook.internal.N_2

@Composable
fun CameraScreen(navController: NavController) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<CameraViewModel>()
    // Throws ClassCastException if the composition's context is not a ComponentActivity.
    val activity = context as ComponentActivity
    // Scoping to the activity rather than the navigation entry lets these two view models outlive
    // this screen and be shared with other composables under the same activity.
    val viewModelShare = hiltViewModel<StampViewModel>(activity)
    val viewModelFile = hiltViewModel<FilesViewModel>(activity)

    IapScreen.Content(navController, "CameraScreen", true)

    val cameraMode = viewModel.cameraState.cameraMode
    // Keyed on every object the handler captures, so a new handler is built only when one of them
    // changes.
    val onModeChange = remember(viewModel, context, navController, viewModelFile) {
        CameraScreenHandler(viewModel, context, viewModelFile, navController, 1)
    }
    N_2.e(cameraMode, null, onModeChange)

    // Arguments are positional, so reordering them changes which callback each slot receives.
    CameraContent.CameraScreen(
        viewModel.cameraState,
        viewModelShare.customState,
        remember(context, navController) { NavigateAction(context, navController, 0) },
        remember(viewModelShare) { CameraScreenAction(viewModelShare, 1) },
        remember(viewModelShare) { CameraScreenAction(viewModelShare, 2) },
        remember(viewModelShare) { CameraScreenAction(viewModelShare, 3) },
        remember(navController) { NavigationHandler(navController, 0) },
        null,
        remember(viewModel) { CameraViewModelAction(viewModel, 0) }
    )

    // shown while a photo is being taken
    LoadingDialog(2131952261, listOf(CameraMode.PHOTO).contains(viewModel.cameraState.cameraMode))

    // Each stamp event stream gets its own remembered handler bound to viewModelShare.
    n_2.g(viewModelShare.singleEvent, remember(viewModelShare) { StampEventHandler(viewModelShare, 0) })
    PairEventEffect(viewModelShare.pairEvent, remember(viewModelShare) { StampPairHandler(viewModelShare, 0) })
    h_2.f(viewModelShare.tripleEvent, remember(viewModelShare) { StampTripleHandler(viewModelShare, 0) })
    PreviewStateEffect(viewModel.preview)
}
