/*
 * Turns a capture request into a photo or a video recording, chosen by the action code: 0 takes a
 * photo and any other code starts video. The graphics layer, float and custom state arguments are
 * ignored. Both paths do nothing while the mode is PHOTO or RECORD and set that mode themselves,
 * so only one capture starts at a time.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.video.FileOutputOptions
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.core.content.ContextCompat
import app.custom.CustomState
import app.log.Logger
import camera.mode.CameraMode
import java.io.File

class CaptureAction(private val input: CameraViewModel, private val action: Int) :
    (GraphicsLayer, Float, CustomState) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayer, value: Float, customState: CustomState) {
        when (action) {
            0 -> input.takePhoto()
            else -> input.captureVideo()
        }
    }

    fun CameraViewModel.takePhoto() {
        Logger.tag(TAG).d("onTakePhoto: ")
        if (cameraState.cameraMode != CameraMode.PHOTO && cameraState.cameraMode != CameraMode.RECORD) {
            // mark a photo capture as in progress
            cameraState.cameraMode = CameraMode.PHOTO
            Logger.tag(TAG).d("onTakePhoto: taking")
            // The name is the current epoch milliseconds plus .jpg, so two captures in the same
            // millisecond would get the same name.
            val fileName = "${System.currentTimeMillis()}.jpg"
            val imageCapture = cameraState.imageCapture
            // Saves under filesDir/images; the save callback runs on cameraExecutor, not the main
            // thread.
            imageCapture.takePicture(
                ImageCapture.OutputFileOptions.Builder(
                    File(
                        app.filesDir,
                        "images/$fileName"
                    )
                ).build(),
                cameraExecutor,
                ImageSavedCallback(13, this, fileName)
            )
        }
    }

    fun CameraViewModel.captureVideo() {
        if (cameraState.cameraMode != CameraMode.PHOTO && cameraState.cameraMode != CameraMode.RECORD) {
            val fileName = "${System.currentTimeMillis()}.mp4"
            val mp4 = File(app.filesDir, "videos/$fileName")
            // createNewFile returns false if the file already exists and throws IOException if the
            // videos directory does not exist.
            mp4.createNewFile()
            val outputFileOptions = FileOutputOptions.Builder(
                mp4,
            ).build()
            val listener = VideoEventListener(3, this, fileName)

            // mark a recording as in progress
            cameraState.cameraMode = CameraMode.RECORD
            // The Recording is kept in the view model so it can be stopped later. Its events
            // arrive on the main thread through VideoEventListener, and withAudioEnabled requires
            // the RECORD_AUDIO permission.
            recording = cameraState.recorder.prepareRecording(app, outputFileOptions)
                .withAudioEnabled()
                .start(ContextCompat.getMainExecutor(app), listener)
        }
    }
}
