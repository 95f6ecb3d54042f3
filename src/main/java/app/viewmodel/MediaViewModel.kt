package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.result.SaveStatus

/** The saved media's view model: the state of the last save, read by the Result screen. */
class MediaViewModel : ViewModel() {
    val saveStatus: MutableState<SaveStatus> = mutableStateOf(SaveStatus.None)

    fun updateSaveStatus(status: SaveStatus) {
        saveStatus.value = status
    }
}
