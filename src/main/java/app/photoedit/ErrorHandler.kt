/*
 * Handles a failed PhotoEditViewModel coroutine according to its case index. Every case tags the
 * logger with the view model's TAG and logs the throwable message. Case 0 also sets SaveError
 * status, case 1 only logs, and any other index, such as EditFileSaver's 2, also prints the stack
 * trace.
 */
package app.photoedit

import app.status.SaveError
import app.util.LogHolder

class ErrorHandler(private val viewModel: PhotoEditViewModel, private val caseIndex: Int) : (Throwable) -> kotlin.Unit {

    override fun invoke(throwable: Throwable) {
        when (caseIndex)
        {
            0 -> {
                LogHolder.logger.tag(viewModel.TAG)
                LogHolder.logger.log("saveFile: error " + throwable.message)
                viewModel.setStatus(SaveError)
            }
            1 -> {
                LogHolder.logger.tag(viewModel.TAG)
                LogHolder.logger.log("updateStamp: error " + throwable.message)
            }
            else -> {
                LogHolder.logger.tag(viewModel.TAG)
                LogHolder.logger.log("updateEditFile: error " + throwable.message)
                throwable.printStackTrace()
            }
        }
    }
}
