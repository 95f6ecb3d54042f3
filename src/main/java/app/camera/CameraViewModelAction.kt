/*
 * One class for four camera actions: kind picks the view model action factory, and the handler it
 * returns runs at once.
 */
package app.camera

/**
 * The camera screen's no-argument actions on the view model, picked by kind: 0 covers the
 * preview with the settings sheet, 1 stops the recording, 2 swaps the camera, any other kind toggles the flash.
 */
class CameraViewModelAction(private val vm: CameraViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Unknown kinds, such as 7, fall through to the flash toggle.
        when (kind) {
            0 -> onClosePreview(vm)()
            1 -> onStopRecording(vm)()
            2 -> onSwap(vm)()
            else -> onFlash(vm)()
        }
    }
}
