/*
 * Writes the composed bitmap from bitmapState to a JPEG under filesDir/images and reports progress
 * through the view model's status. The status moves to Saving, and then to Saved with the file
 * name or to Failed.
 */
package app.photoedit

import android.graphics.Bitmap
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import ed.b_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import savestate.SaveStatus
import savestate.Saved

suspend fun saveBitmapCoroutine(viewModel: PhotoEditViewModel) {
    val bitmap = viewModel.bitmapState.value
    val tag = viewModel.TAG
    // When nothing has been composed, the status goes straight to Failed and no file is written.
    if (bitmap != null)  {
        val logger = b_2.a
        logger.i(tag)
        logger.a("saveFile: ")
        viewModel.setStatus(SaveStatus.Saving)
        if (viewModel.editFile != null && viewModel.editFile!!.isPhoto()) {
            // The name is built from the current time in milliseconds, so each save gets a new
            // file unless two saves happen in the same millisecond.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(viewModel.app.filesDir, "images/" + fileName)
            val saveBitmapMy: Bitmap = viewModel.bitmapState.value!!
            try {
                val fos = FileOutputStream(file)
                // Quality 100 is the highest JPEG quality setting.
                saveBitmapMy.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
                viewModel.setStatus(SaveStatus.Failed)
                return
            }
            // The saved record carries only the bare file name, not the images/ path.
            viewModel.setStatus(Saved(SavedFile(fileName, FileStyle.Photo)))
        }
    } else {
        viewModel.setStatus(SaveStatus.Failed)
        val logger = b_2.a
        logger.i(tag)
        logger.a("saveFile: fail null")
    }
}

/** Whether the edited file is a photo, in the call form the save uses. */
fun EditFile.isPhoto(): Boolean = isPhoto
