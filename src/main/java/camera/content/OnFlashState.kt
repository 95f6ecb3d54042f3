/*
 * CameraUiState's flashState starts at FlashOff, so a new camera state begins with the flash off.
 */
package camera.content

/** Whether the flash is on for the next capture. */
enum class OnFlashState {
    FlashOff,
    FlashOn,
}
