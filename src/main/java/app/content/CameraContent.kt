/*
 * Builds the camera screen in Compose: a top bar, an optional self-timer picker, the live preview
 * with the stamp drawn over it, three label chips and the bottom banner. Camera binding runs in an
 * effect keyed on the lens and the preview size. The first pass has no size and binds only the
 * still capture to read its supported sizes. Once a size is picked, the effect runs again and
 * binds everything. The stamp is recorded into one graphics layer that the capture loop, the tap
 * handler, the countdown and the banner all read, together with the same zoom values.
 */
package app.content

import android.content.Context
import android.graphics.ImageFormat
import android.net.Uri
import android.util.Size
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.CameraViewModel
import app.camera.content.CameraControl
import app.preview.CameraOverlay
import camera.content.PhotoCaptureLoop
import app.nav.ActionFunction
import app.nav.CameraScreenHandler
import app.nav.PermissionCallback
import app.ui.screens.alignment
import app.nav.UiCallback
import app.settings.CountdownJob
import app.stamp.StampView
import app.stamp.state.StampState
import app.timer.TimerState
import camera.content.CameraBannerContent
import camera.content.VoiceModeHandler
import app.nav.AppSettingsContract
import app.permission2.PermissionManager
import permissionui.PermissionRequestHandler
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import camera.content.CameraLayoutHandler
import camera.content.CameraModeSync
import camera.content.CameraUiState
import camera.content.CaptureTapHandler
import camera.content.RecordCallbackHandler
import com.pridatra.gpscamera.R
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResultLauncher

/** The camera screen's body: top bar, live preview with the stamp, and the bottom bar. */
object CameraContent {
    /**
     * Recomposes from state and the stamp settings. A null modifier is replaced by a bare
     * Modifier, and onTime, onLocation and onStamp go to the chips over the preview.
     */
    @Composable
    fun CameraScreen(
        state: CameraUiState,
        customState: StampState,
        onBack: () -> Unit,
        onTime: () -> Unit,
        onLocation: () -> Unit,
        onStamp: () -> Unit,
        onImageSelected: (Uri) -> Unit,
        modifier: Modifier?,
        onSettings: () -> Unit,
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val graphicsLayer = rememberGraphicsLayer()
        // A float box shared by the tap handler, the countdown and the banner, starting at 1.
        // Captures pass zoomRef.element / zoom, so with both at 1 the ratio is 1.
        val zoomRef = remember { Ref.FloatRef().apply { element = 1f } }
        // Fixed at 1, so the ratio handed to captures equals zoomRef.element; for example, 2 / 1 =
        // 2.
        val zoom = 1f
        // The picker can return no uri when cancelled; onImageSelected is then not called.
        val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(onImageSelected) }
        // Filled by the full bind. It is state so that the AndroidView's update runs again and
        // attaches the new preview to the view's surface.
        val previewState = remember { mutableStateOf<Preview?>(null) }
        val viewModel = hiltViewModel<CameraViewModel>()
        // Holds the overlay effect of the last full bind, or null; PhotoCaptureLoop reads it.
        val overlay = remember { mutableStateOf<CameraOverlay?>(null) }
        // Runs again whenever the lens or the preview size changes; each bind starts with
        // unbindAll, so the previous use cases are dropped.
        LaunchedEffect(state.cameraSelector, state.previewSize) { bindCamera(context, lifecycleOwner, state, previewState, viewModel, overlay) }
        // The capture loop restarts whenever previewSize changes, picking up the new size and the
        // current overlay holder.
        LaunchedEffect(state.previewSize, block = PhotoCaptureLoop(state, graphicsLayer, zoom, customState, overlay))
        val recording = remember { mutableStateOf(false) }
        // Copies state.recordingState into recording, which controls whether the red recording
        // label is shown.
        LaunchedEffect(state.recordingState, block = CameraModeSync(state, recording))

        Column((modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
            // Rebuilt only when state or one of the two callbacks changes, so TopBar keeps the
            // same handler across recompositions.
            val onControl = remember(state, onBack, onSettings) { PermissionCallback(onBack, onSettings, state) }
            TopBar(state, onControl)
            // The delay row shows only while the timer control is TimeOn; picking a delay sets
            // TimeOff, which hides the row again.
            if (state.timerState.value == CameraControl.TimeOn) TimerChoices(state)
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Taps on the preview reach this handler with the same layer, zoomRef and zoom
                // that the countdown uses.
                val onTap = CaptureTapHandler(context, lifecycleOwner, state, graphicsLayer, zoomRef, zoom, customState)
                // factory runs once per view. update runs on recomposition and, once previewState
                // holds a Preview, points that Preview at the view's surface provider.
                AndroidView(
                    factory = { viewContext ->
                        CameraScreenHandler(viewContext, PreviewView.ScaleType.FILL_CENTER, PreviewView.ImplementationMode.COMPATIBLE, previewState, 3)
                            .invoke(null) as PreviewView
                    },
                    modifier = Modifier.fillMaxSize().clickable(onClick = onTap),
                    update = { view -> previewState.value?.setSurfaceProvider(view.surfaceProvider) },
                )
                // The stamp, recorded into the graphics layer the capture reads, mirrored on the front lens.
                Box(
                    Modifier.align(customState.alignPosition.value.alignment()).padding(8.dp)
                        .graphicsLayer(remember(state) { CameraLayoutHandler(state, 0) })
                        .drawWithContent {
                            // Recording before drawing makes the screen show exactly the content
                            // the capture reads from the layer.
                            graphicsLayer.record(block = RecordCallbackHandler(this, 0))
                            drawLayer(graphicsLayer)
                        },
                ) { StampView(customState, customState.template.value) }
                // The chips sit over the preview's top centre and call the screen's time, location
                // and stamp callbacks.
                Row(Modifier.align(Alignment.TopCenter).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Chip(R.string.camera_stamp_time, onTime)
                    Chip(R.string.camera_stamp_location, onLocation)
                    Chip(R.string.camera_stamp_name, onStamp)
                }
                // Shown while the mirrored recording flag is true; it sits below the chips at the
                // top right.
                if (recording.value) {
                    Text(stringResource(R.string.camera_recording), Modifier.align(Alignment.TopEnd).padding(top = 48.dp, end = 12.dp), color = Color.Red)
                }
                // Composed only while the capture timer is active; leaving composition cancels the
                // countdown's effect.
                if (state.captureTimer.active.value) Countdown(state, graphicsLayer, zoomRef, zoom, customState)
            }
            // Remembered so that one manager survives recomposition and is shared by
            // VoicePermission and the banner.
            val permissions = remember { PermissionManager() }
            VoicePermission(state, permissions)
            // The banner receives the same layer, zoomRef, zoom and stamp state as the tap
            // handler, so a capture started from the banner matches a tap on the preview.
            CameraBannerContent(state, context, imagePicker, state.onSwapCamera, graphicsLayer, zoomRef, zoom, customState, onSettings, onBack, permissions)
        }
    }

    /**
     * The microphone, asked for when video is chosen without it (VoiceModeHandler 1): each request
     * (PermissionCallback 2) opens the system's, or the app's settings once the user refused it for
     * good; the answer (CameraScreenHandler 2) or the settings' return (VoiceModeHandler 0) switches
     * to video when granted.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun VoicePermission(state: CameraUiState, manager: PermissionManager) {
        val context = LocalContext.current
        // Takes the user to the app settings page; when they return, VoiceModeHandler checks the
        // microphone again.
        val fromSettings = rememberLauncherForActivityResult(AppSettingsContract()) { VoiceModeHandler(context, manager, state).invoke(it) }
        val microphone = rememberPermissionState(android.Manifest.permission.RECORD_AUDIO) { granted ->
            CameraScreenHandler(manager, state, context, fromSettings, 2).invoke(granted)
        }
        // The launcher's input type is cast to Any? so that PermissionCallback can accept it.
        @Suppress("UNCHECKED_CAST")
        val onRequest = remember(context, fromSettings, microphone) { PermissionCallback(context, fromSettings as ActivityResultLauncher<Any?>, microphone) }
        // Each request raised through the manager is passed on to onRequest, which either asks the
        // system or opens settings.
        PermissionRequestHandler(manager) { onRequest(it) }
    }

    /** The top bar's controls, each handed to onControl (PermissionCallback 3); no flash on the front lens. */
    @Composable
    private fun TopBar(state: CameraUiState, onControl: (Any?) -> Any?) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Control(R.string.camera_back) { onControl(CameraControl.Back) }
            // Compared against the DEFAULT_FRONT_CAMERA constant, so the flash control is dropped
            // only while that selector is current.
            if (state.cameraSelector != CameraSelector.DEFAULT_FRONT_CAMERA) {
                val flashOn = state.flashState == camera.content.OnFlashState.FlashOn
                Control(if (flashOn) R.string.camera_flash_on else R.string.camera_flash_off) {
                    // Sends the control that matches the current flash state; onControl decides
                    // what to change.
                    onControl(if (flashOn) CameraControl.FlashOn else CameraControl.FlashOff)
                }
            }
            // Sends timerState's current value, either TimeOn or TimeOff, as the control.
            Control(R.string.camera_timer) { onControl(state.timerState.value) }
            Control(R.string.camera_swap) { onControl(CameraControl.Swap) }
            Control(R.string.camera_settings) { onControl(CameraControl.Setting) }
        }
    }

    /** The self-timer's delays; a pick closes them. */
    @Composable
    private fun TimerChoices(state: CameraUiState) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // One choice per TimerState entry, in declaration order; S0 reads as off, and any
            // other entry shows its seconds, so an entry of 3 shows 3s.
            TimerState.entries.forEach { delay ->
                Text(
                    if (delay == TimerState.S0) stringResource(R.string.camera_timer_off) else "${delay.seconds}s",
                    Modifier.clickable {
                        // Setting TimeOff closes this row, because CameraScreen composes it only
                        // for TimeOn.
                        state.captureTime = delay
                        state.timerState.value = CameraControl.TimeOff
                    }.padding(8.dp),
                    color = if (state.captureTime == delay) Color(0xFFFD9F02) else Color.White,
                )
            }
        }
    }

    /** The running self-timer's seconds over the preview; at zero the capture is taken. */
    @Composable
    private fun Countdown(state: CameraUiState, layer: androidx.compose.ui.graphics.layer.GraphicsLayer, zoomRef: Ref.FloatRef, zoom: Float, customState: StampState) {
        // Starts from the chosen delay's seconds. It is remembered once, so changing captureTime
        // does not reset a count already running.
        val seconds = remember { mutableIntStateOf(state.captureTimer.captureTime.seconds) }
        // Chooses photo or video from captureMode at the moment the count ends, and passes the
        // ratio zoomRef.element / zoom.
        val onFinish = {
            if (state.captureMode == app.capture.CaptureState.Photo) state.onTakePhoto(layer, zoomRef.element / zoom, customState)
            else state.onTakeVideo(layer, zoomRef.element / zoom, customState)
        }
        // Keyed on Unit, so the job runs once per appearance of the countdown and stops when the
        // timer no longer shows it.
        LaunchedEffect(Unit, block = CountdownJob(onFinish, state.captureTimer, seconds))
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("${seconds.intValue}", color = Color.White, fontSize = 96.sp)
        }
    }

    @Composable
    private fun Control(label: Int, onClick: () -> Unit) {
        // The whole padded label is clickable, not just the text.
        Text(stringResource(label), Modifier.clickable(onClick = onClick).padding(8.dp), color = Color.White)
    }

    @Composable
    private fun Chip(label: Int, onClick: () -> Unit) {
        Text(
            stringResource(label),
            Modifier.background(Color(0x99000000)).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp),
            color = Color.White,
        )
    }

    /**
     * Binds the camera's use cases on the chosen lens: first only the still capture, whose supported
     * sizes pick the capture size (CameraLayoutHandler 1); then, with that size, the preview
     * (ActionFunction 9), the still capture, the video over the recorder, their view port (UiCallback 5)
     * and, the camera being bound, the stamp's overlay effect (ActionFunction 8) that PhotoCaptureLoop feeds.
     */
    private fun bindCamera(
        context: Context, owner: LifecycleOwner, state: CameraUiState, previewState: MutableState<Preview?>,
        viewModel: CameraViewModel, overlay: MutableState<CameraOverlay?>,
    ) {
        // getInstance may throw IllegalStateException; the bind is then abandoned after logging,
        // and previewState and overlay stay unchanged.
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: IllegalStateException) {
            ed.b_2.a.i("CameraContent")
            ed.b_2.a.c("CameraContent: no camera ${e.message}")
            return
        }
        // The listener runs on the main executor, which CameraX's bindToLifecycle requires.
        future.addListener({
            val provider = try {
                future.get()
            } catch (e: Exception) {
                ed.b_2.a.i("CameraContent")
                ed.b_2.a.c("CameraContent: no camera ${e.message}")
                return@addListener
            }
            try {
                // Every pass starts from an empty camera, so switching lens or size never leaves
                // old use cases bound.
                provider.unbindAll()
                val size = state.previewSize
                // First pass: with no size yet, only the still capture is bound, so its camera
                // info can be queried.
                if (size == null) {
                    val camera = provider.bindToLifecycle(owner, state.cameraSelector, state.imageCapture)
                    viewModel.boundCamera = camera
                    @Suppress("UNCHECKED_CAST")
                    val sizes = (camera.cameraInfo as CameraInfoInternal).getSupportedResolutions(ImageFormat.JPEG) as List<Size>
                    CameraLayoutHandler(state, 1).invoke(sizes)
                    // Returns without a preview; the full bind comes when the effect runs again
                    // for the picked size.
                    return@addListener
                }
                val preview = ActionFunction(size, 9).invoke() as Preview
                previewState.value = preview
                // Preview, still capture and video share one group so that they follow one view
                // port and one effect.
                val group = UseCaseGroup.Builder().addUseCase(preview).addUseCase(state.imageCapture)
                    .addUseCase(VideoCapture.withOutput(state.recorder))
                (UiCallback(5, size, previewState).invoke() as ViewPort?)?.let(group::setViewPort)
                // When this is null, the group is built without an effect.
                val effect = ActionFunction(viewModel, 8).invoke() as CameraOverlay?
                effect?.let(group::addEffect)
                // Stored even when null, so PhotoCaptureLoop never feeds an effect left over from
                // an earlier bind.
                overlay.value = effect
                // This camera replaces the one stored by the first pass.
                viewModel.boundCamera = provider.bindToLifecycle(owner, state.cameraSelector, group.build())
            } catch (e: Exception) {
                ed.b_2.a.i("CameraContent")
                ed.b_2.a.c("CameraContent: bind failed ${e.message}")
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
