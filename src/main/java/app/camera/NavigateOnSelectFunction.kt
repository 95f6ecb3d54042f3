/*
 * Navigation callbacks bound to a NavController for three cases: a language pick, an image
 * imported on the home screen and a photo chosen on the camera screen. The two image handlers log
 * an event before opening their destination, and all three navigate through safeNavigate and
 * return Unit.
 */
package app.camera

import android.net.Uri
import app.nav.ActionFunction
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import androidx.navigation.NavController

// ================ Selection / import handlers ===================
val onSelectLanguage = { navController: NavController ->
    { newCode: String ->
        navController.safeNavigate(Dest.LanguageAlter(newCode), Dest.Language)
        Unit
    }
}

val onHomeImageImported = { navController: NavController ->
    { uri: Uri? ->
        uri?.let {
            // Log event.
            n_2.U(ActionFunction("HomeScreen_import_img_success", 10))

            // A null Uri skips both the event log and the navigation, and the handler still
            // returns Unit.
            navController.safeNavigate(
                Dest.Edit(EditFile(it, FileStyle.Photo))
            )
        }
        Unit
    }
}

val onImageSelectedUris = { navController: NavController ->
    { uriPhoto: Uri ->
        // Log event.
        n_2.U(ActionFunction("CameraScreen_selected_photo", 10))

        // Unlike the home import, this call also passes Dest.Camera as a second argument to
        // safeNavigate.
        navController.safeNavigate(
            Dest.Edit(EditFile(uriPhoto, FileStyle.Photo)),
            Dest.Camera
        )
        Unit
    }
}

/** The language list's pick handler (kind 2): opens LanguageAlter with the picked code. */
class NavigateOnSelectFunction(private val navController: NavController, private val kind: Int) : (String) -> Unit {
    /**
     * Builds the onSelectLanguage handler afresh on each call and invokes it with the picked code.
     */
    override fun invoke(newCode: String) {
        onSelectLanguage(navController)(newCode)
    }
}
