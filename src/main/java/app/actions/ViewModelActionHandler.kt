/*
 * Turns a failed file save on the files view model into cleanup: the error message is logged under
 * the model's tag and its processing state returns to None.
 */
package app.actions

import app.filesync.FilesViewModel
import app.state.ProcessState
import ed.b_2

/**
 * Error handlers of the view models, picked by kind; 13 (the only one built) is FilesViewModel's
 * file copy: it logs the failure and ends the copy, so a later save can start.
 */
class ViewModelActionHandler(private val target: Any?, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // target must be a FilesViewModel, or this throws ClassCastException before anything is
        // logged.
        val viewModel = target as FilesViewModel
        b_2.a.i(viewModel.TAG)
        b_2.a.c("saveFileToLocal: fail ${error.message}")
        viewModel.setProcessingState(ProcessState.None)
    }
}
