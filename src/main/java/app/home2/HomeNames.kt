package app.home2

import android.content.Context
import android.widget.Toast
import app.stamp.state.StampState
import app.storage.AppContainer
import com.pridatra.gpscamera.domain.model.file.SavedFile
import core.ContextProvider

/** The saved photos, under the name Home's startup asks for any media by. */
fun AppContainer.loadMedia(context: Context): List<SavedFile> = loadImages(context)

/** A short message on the home screen. */
fun StampState.showMessage(message: String) {
    Toast.makeText(ContextProvider.get(), message, Toast.LENGTH_SHORT).show()
}
