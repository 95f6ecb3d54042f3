package app.camera

import androidx.camera.video.Recording
import kotlin.coroutines.Continuation

/** The busy flags under the names the camera actions read. */
val CameraViewModel.isSwappingCamera get() = isSwapping
val CameraViewModel.isTogglingFlash get() = isFlashing

/** Recording.stop() under its obfuscated name. */
fun Recording.b() = stop()

/** The swap and flash tasks in their compiled form (view model, continuation). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SwapCameraTask(vm: CameraViewModel, completion: Continuation<*>?) = SwapCameraAction(vm)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ToggleFlashTask(vm: CameraViewModel, completion: Continuation<*>?) = FlashToggleAction(vm)
