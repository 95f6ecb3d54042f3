/*
 * Names a saved capture by file name and FileStyle, with size and duration defaulting to zero, and
 * maps it to a location in app storage.
 */
package com.pridatra.gpscamera.domain.model.file

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.io.File

@Serializable
@Parcelize
data class SavedFile(
    val name: String,
    val fileStyle: FileStyle,
    val size: Long = 0L,
    val duration: Long = 0L
) : Parcelable {
    /**
     * For example, a photo named a.jpg resolves to filesDir/images/a.jpg and a video to
     * filesDir/videos/a.jpg; nothing is checked on disk.
     */
    fun filePath(context: Context): File {
        return if (isPhoto) {
            File(context.filesDir, "images/$name")
        } else {
            File(context.filesDir, "videos/$name")
        }
    }

    val isPhoto: Boolean
        get() = fileStyle == FileStyle.Photo
}
