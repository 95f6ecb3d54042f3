/*
 * Lays out the camera mode bar in a Column and wires it with two handlers. A CameraActionHandler
 * takes button actions, and a VoiceModeHandler takes capture type changes, sending a switch to
 * video through the microphone permission path.
 */
package camera.content

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.dp
import app.permission2.PermissionManager
import camera.overlay.OverlayState
import camera.widget.CameraModeBar
import kotlin.jvm.internal.Ref

@Composable
fun CameraBannerContent(
    viewModel: CameraUiState,
    context: Context,
    imagePicker: ActivityResultLauncher<String>,
    onFlip: () -> Unit,
    graphicsLayer: GraphicsLayer,
    zoomRef: Ref.FloatRef,
    zoom: Float,
    overlayState: OverlayState,
    onSettings: () -> Unit,
    onExit: () -> Unit,
    permissionHandler: PermissionManager
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp, V0.b_2.m),
        horizontalAlignment = V0.b_2.p
    ) {
        // Rebuilt on every recomposition, so the handler always holds the current zoom, which it
        // captures as a plain Float.
        val actionHandler = CameraActionHandler(
            viewModel,
            imagePicker,
            context,
            onFlip,
            graphicsLayer,
            zoomRef,
            zoom,
            overlayState,
            onSettings,
            onExit
        )
        // Kept across recompositions and rebuilt only when context or viewModel changes. This
        // argument order selects the mode-bar branch of VoiceModeHandler.
        val captureTypeHandler = remember(context, viewModel) {
            VoiceModeHandler(context, viewModel, permissionHandler)
        }
        CameraModeBar(viewModel, actionHandler, captureTypeHandler)

        com.facebook.appevents.h_2.a(
            null,
            "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzY3ODM5OTY4OTA=",
            "YmFubmVyX2luYXBw",
            null,
            false,
            false
        )
    }
}
