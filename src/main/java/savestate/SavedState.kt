package savestate

import com.pridatra.gpscamera.domain.model.file.SavedFile

/** A finished save and the file it wrote. */
class SavedState(val output: SavedFile) : SaveState()

/** The finished save under the name the photo edit's save uses. */
typealias Saved = SavedState
