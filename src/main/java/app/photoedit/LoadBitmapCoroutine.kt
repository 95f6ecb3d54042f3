/*
 * Decodes the edit file's content URI into viewModel.bitmap. It stays null when the stream can't
 * be opened or an exception is thrown, and the width and height are then logged as null.
 */
package app.photoedit

import android.graphics.BitmapFactory
import com.pridatra.gpscamera.domain.model.file.EditFile
import ed.b_2

suspend fun loadBitmapCoroutine(viewModel: PhotoEditViewModel, editFile: EditFile) {
    viewModel.bitmap = try {
        viewModel.app.getContentResolver().openInputStream(editFile.uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    val logger = b_2.a
    val tag = viewModel.TAG
    logger.i(tag)
    logger.a("updateEditFile: bitmap ${ viewModel.bitmap?.width}/${ viewModel.bitmap?.height}")
}
