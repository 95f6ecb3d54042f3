/*
 * Capture modes with their labels, plus the two failure outcomes and the two success outcomes the
 * camera publishes for the result screen.
 */
package app.capture

import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import app.result.ResultItemWithGetter
import app.result.ResultItemWithValue

/** What the camera's shutter takes, with the label the mode bar shows for it. */
enum class CaptureState(val titleRes: Int) {
    Photo(R.string.capture_photo),
    Video(R.string.capture_video),
}

typealias CaptureMode = CaptureState

/** A capture that failed; the camera screen tells which by equality. */
enum class CaptureStatus { photoFailed, videoFailed }

/** A photo saved under images/ (its file, for the result screen). */
class PhotoSaved(name: String) : ResultItemWithValue {
    /**
     * Built once at construction, so every read returns the same file.
     */
    override val value = SavedFile(name, FileStyle.Photo)
}

/** A video saved under videos/ (its file, for the result screen). */
class VideoSaved(private val name: String) : ResultItemWithGetter {
    /**
     * Builds a new SavedFile on every call, unlike PhotoSaved's fixed value.
     */
    override fun value() = SavedFile(name, FileStyle.Video)
}
