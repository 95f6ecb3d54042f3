/*
 * Names the camera's busy states. Recording returns RECORD, so code that compares cameraMode with
 * either name gets the same answer.
 */
package camera.mode

/**
 * What the camera is busy with: INITIALIZATION while idle, PHOTO while a photo is taken, RECORD
 * while a video is recorded. A capture starts only when neither PHOTO nor RECORD is set.
 */
enum class CameraMode {
    INITIALIZATION,
    PHOTO,
    RECORD;

    companion object {
        /** RECORD under the name the camera content reads. */
        val Recording get() = RECORD
    }
}
