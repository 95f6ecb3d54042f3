/*
 * save first stores the EditFile on the view model, then launches loadBitmapCoroutine in
 * viewModelScope on the IO dispatcher. Any failure goes to ErrorHandler case 2, which logs it and
 * prints the stack trace.
 */
package app.photoedit

import androidx.lifecycle.viewModelScope
import app.coroutine.createExceptionHandler
import com.pridatra.gpscamera.domain.model.file.EditFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditFileSaver(private val viewModel: PhotoEditViewModel, private val editFile: EditFile) {
    fun save() {
        viewModel.editFile = editFile
        ErrorHandler(viewModel, 2).let {
            viewModel.viewModelScope.launch(createExceptionHandler(it) + Dispatchers.IO) {
                loadBitmapCoroutine(viewModel, editFile)
            }
        }
    }
}
