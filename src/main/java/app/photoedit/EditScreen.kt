/*
 * Assembles the photo edit screen: activity-scoped StampViewModel and FilesViewModel, plus a
 * PhotoEditViewModel scoped to this entry. Two LaunchedEffect(Unit) blocks run once per
 * composition: one starts loading the edited file, the other starts the stamp update loop. The
 * preview, header and footer composables are passed to h_2.b as three lambdas. The preview shares
 * the graphics layer and the width ref with the update loop.
 */
package app.photoedit

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.pridatra.gpscamera.domain.model.file.EditFile
import app.stamp.StampViewModel
import app.filesync.FilesViewModel
import app.iap.IapScreen
import app.iap.ResumeEffectAction
import com.facebook.appevents.h_2
import com.facebook.internal.N_2
import kotlin.jvm.internal.Ref

@Composable
fun EditScreen(navController: NavController, editFile: EditFile) {
    val ctx = LocalContext.current
    // The cast throws ClassCastException if the context is not a ComponentActivity. The activity
    // is then used as the view model owner for the next two lookups.
    val host = ctx as ComponentActivity
    val editState = hiltViewModel<StampViewModel>(host)
    val viewModel = hiltViewModel<FilesViewModel>(host)
    val editViewModel = hiltViewModel<PhotoEditViewModel>()
    val densityDpi = LocalDensity.current
    val graphicsLayer = rememberGraphicsLayer()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Screen width in pixels; for example, 360dp at density 3 gives 1080f. It is remembered
    // without keys, so it keeps its first value across recompositions. StampUpdateLoop divides the
    // preview width by it.
    val width = remember { densityDpi.run { screenWidthDp.dp.toPx() } }
    // Width of the stamp preview in pixels, written by PreviewImageContent; remembered, so the
    // update loop, which keeps the first ref, reads what the preview writes.
    val widthRef = remember { Ref.IntRef() }
    LaunchedEffect(Unit) {
        EditFileSaver(editViewModel, editFile).save()
    }
    IapScreen.Content(navController, "EditScreen", true)
    val state by editViewModel.statusState
    N_2.e(state, null, ResumeEffectAction(editViewModel, ctx, viewModel, navController, editFile))
    LaunchedEffect(Unit) {
        StampUpdateLoop(editViewModel, graphicsLayer, editState, widthRef, width).run()
    }
    h_2.b(
        content = {
            PreviewImageContent(editState, graphicsLayer, widthRef, editViewModel)
        }, headerContent = {
            HeaderContent(editViewModel, ctx, navController, editFile)
        }, footerContent = {
            ButtonsContent(navController)
        }
    )
}
