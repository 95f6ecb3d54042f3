/*
 * Consumes recording events for the camera view model and acts only on the last one: it logs and
 * publishes success or failure, then clears the recording.
 */
package app.camera

import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import app.capture.CaptureStatus
import app.capture.VideoSaved
import app.log.Logger
import camera.mode.CameraMode

/**
 * The recording events of a capture; kind 3 (the only one built) is the camera view model's
 * video, saved as name. When the recording is finalized, with or without an error, the recording
 * is dropped and the camera goes back to idle.
 */
class VideoEventListener(private val kind: Int, private val target: Any?, private val name: String) :
    Consumer<VideoRecordEvent> {

    override fun accept(value: VideoRecordEvent) {
        val vm = target as CameraViewModel
        // Every event type other than Finalize is ignored, so only Finalize ends the capture.
        if (value is VideoRecordEvent.Finalize) {
            if (value.hasError()) {
                // The error code and the cause's message are both logged; the cause may be null.
                Logger.tag(vm.TAG).e("captureVideo: fail ${value.error} ${value.cause?.message}")
                vm.captureState.value = CaptureStatus.videoFailed
            } else {
                Logger.tag(vm.TAG).d("captureVideo: saved $name")
                vm.captureState.value = VideoSaved(name)
            }
            // Cleared on both paths, after the outcome is published, so the model holds no
            // finished recording.
            vm.recording = null
            vm.cameraState.cameraMode = CameraMode.INITIALIZATION
        }
    }
}
