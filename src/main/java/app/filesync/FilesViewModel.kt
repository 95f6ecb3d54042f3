/*
 * Keeps the image and video lists for the file screens and copies saved files to document uris
 * picked by the user. Construction stores the app, sets up filesHolder and processingState, and
 * then calls updateFiles, which reloads both lists on Dispatchers.IO inside viewModelScope.
 * saveFile sets processingState to Processing and then to Success or Failed. uiState, saveStatus
 * and updateSaveStatus all reach that same state, and onResultStateChanged hands a state to
 * ScreenCallback(4, ...).
 */
package app.filesync

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.nav.ScreenCallback
import com.pridatra.gpscamera.domain.model.file.SavedFile
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import app.actions.ViewModelActionHandler
import app.base.BaseViewModel
import app.files.FileLists
import app.home.MapActionHandler
import app.state.ProcessState
import app.storage.AppContainer
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.ui.activity.nav.NavProvider
import ed.b_2
import J0.n0_2
import J0.s_2
import La.l_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileInputStream

class FilesViewModel(app: App) : BaseViewModel() {
    val app: App
    val filesHolder: Lazy<*>
    val processingState: n0_2<ProcessState>

    /**
     * Each read casts filesHolder.value to FileLists, so a value of any other type throws
     * ClassCastException.
     */
    val fileState: FileLists
        get() {
            return this.filesHolder.value as FileLists
        }

    init {
        this.app = app
        this.filesHolder = l_2.b(NavProvider(16))
        this.processingState = s_2.Q(ProcessState.None)
        // This call comes last because its coroutine reads fileState, which needs filesHolder
        // already assigned.
        this.updateFiles()
    }

    /** Rating-dialog requests of the Result screen. */
    val events = MutableSharedFlow<Unit>()

    /** The state of the last save, as the Result screen reads it. */
    val uiState: State<ProcessState>
        get() = processingState

    /** The same state under MediaViewModel's name. */
    val saveStatus: MutableState<ProcessState>
        get() = processingState

    fun setProcessingState(state: ProcessState) {
        processingState.value = state
    }

    fun updateSaveStatus(status: ProcessState) = setProcessingState(status)

    /** Reloads the lists (after a capture). */
    fun refresh() = updateFiles()

    /** Copies the photo to the uri the document picker returned; none when it was cancelled. */
    fun saveImage(file: SavedFile, uri: Uri?, context: Context) {
        if (uri != null) saveFile(file.filePath(context), uri)
    }

    /** Copies the video to the uri the document picker returned; none when it was cancelled. */
    fun saveVideo(file: SavedFile, uri: Uri?, context: Context) {
        if (uri != null) saveFile(file.filePath(context), uri)
    }

    /** A finished save toasts its result and the state goes back to None (ScreenCallback 4). */
    fun onResultStateChanged(state: ProcessState, context: Context) {
        ScreenCallback(4, this, context).invoke(state)
    }

    fun saveFile(fileShare: File, uri: Uri) {
        // A save requested while another is Processing is dropped, so repeated requests during a
        // copy start no second copy.
        if (processingState.value === ProcessState.Processing) {
            return
        } else {
            setProcessingState(ProcessState.Processing)
            // An exception during the copy goes to the handler built from
            // ViewModelActionHandler(this, 13) and skips the state update at the end.
            viewModelScope.launch(createExceptionHandler(ViewModelActionHandler(this, 13)) + Dispatchers.IO) {
                val logger = b_2.a
                logger.i(TAG)
                logger.a("saveFileToLocal: ")
                FileInputStream(fileShare).use { input ->
                    val output = app.contentResolver.openOutputStream(uri)
                    output?.use {
                        // Copy the file into the target uri
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at the end of the stream. For example, a 20,000-byte
                            // file is written as 8192, 8192 and 3616 bytes, and then the loop
                            // stops.
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                    // This runs after use has closed the output stream, so Success means the whole
                    // loop finished without an exception.
                    setProcessingState(if (output != null) ProcessState.Success else ProcessState.Failed)
                }
            }
        }
    }

    fun updateFiles() {
        val logger = b_2.a
        logger.i(TAG)
        logger.a("updateFiles: ")
        viewModelScope.launch(createExceptionHandler(MapActionHandler(this, 8)) + Dispatchers.IO) {
            // Both lists are cleared before loading, so readers can see them empty, or with images
            // but no videos, until both addAll calls finish.
            fileState.images.clear()
            fileState.videos.clear()
            val images = AppContainer.loadImages(app)
            // Each list is sorted before addAll, so it enters fileState already in ImageComparator
            // or VideoComparator order.
            images.sortWith(ImageComparator())
            fileState.images.addAll(images)
            val videos = AppContainer.loadVideos(app)
            videos.sortWith(VideoComparator())
            fileState.videos.addAll(videos)
            logger.i(TAG)
            logger.a("updateFiles: images ${fileState.images.size} items")
            logger.i(TAG)
            logger.a("updateFiles: videos ${fileState.videos.size} items")
        }
    }
}
