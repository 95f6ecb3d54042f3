/*
 * Lists the saved media in two folders under filesDir as SavedFile entries, each folder with its
 * own fixed style.
 */
package app.storage

import android.content.Context
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import java.io.File

/** Reads the saved files: photos from images/ and videos from videos/ under filesDir. */
object AppContainer {
    fun loadImages(context: Context): MutableList<SavedFile> = load(File(context.filesDir, "images"), FileStyle.Photo)

    fun loadVideos(context: Context): MutableList<SavedFile> = load(File(context.filesDir, "videos"), FileStyle.Video)

    private fun load(folder: File, style: FileStyle): MutableList<SavedFile> {
        // listFiles gives null when the folder is missing or unreadable, and that yields an empty
        // list. Subfolders are skipped, and sizes are in bytes.
        val files = folder.listFiles() ?: return ArrayList()
        return files.filter { it.isFile }.mapTo(ArrayList()) { SavedFile(it.name, style, it.length()) }
    }
}
