/*
 * Snapshot lists let composables reading them recompose when files are added or removed.
 */
package model

import androidx.compose.runtime.mutableStateListOf
import com.pridatra.gpscamera.domain.model.file.SavedFile

/** The saved photos and videos the library lists, as snapshot lists. */
class DefaultModel {
    val images = mutableStateListOf<SavedFile>()
    val videos = mutableStateListOf<SavedFile>()
}
