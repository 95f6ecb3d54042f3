/*
 * Builds the Result screen's top bar, an empty bottom bar and the content that shows a saved photo
 * or video. Every button makes a new action object on click, where a kind number selects the
 * action, and invokes it at once. The top bar requires a NavHostController and an Activity
 * context. ResultContent loads photos with coil's AsyncImage and marks each as a shared element
 * keyed by "image-" plus the file name, so it matches only an element whose key is built the same
 * way. Both branches tag their view "result_" plus the file name for tests.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)

package result

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.nav.NavigationAction
import app.nav.UiCallback
import app.ui.screens.ScreenActionLambda
import com.pridatra.gpscamera.R
import app.ui.media.playVideoFile
import coil.compose.AsyncImage
import com.pridatra.gpscamera.domain.model.file.SavedFile

/** The Result screen's save state: the files' processing state. */
typealias ResultState = app.result.SaveStatus

/** The Result screen's top bar: back (after the interstitial), the file's name, home, share and save. */
@Composable
fun ResultTopBar(
    context: Context,
    navController: NavController,
    savedFile: SavedFile,
    imageLauncher: ManagedActivityResultLauncher<String, *>,
    videoLauncher: ManagedActivityResultLauncher<String, *>,
) {
    // The cast happens at composition: a NavController that is not a NavHostController throws
    // ClassCastException before the bar is drawn.
    val nav = navController as NavHostController
    TopAppBar(
        title = { Text(savedFile.name) },
        navigationIcon = {
            IconButton(onClick = { ScreenActionLambda(context as Activity, nav, savedFile, 5).invoke() }) {
                // The icon's description comes from the back string resource, so screen readers
                // announce it.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
            }
        },
        actions = {
            IconButton(onClick = { NavigationAction(nav, 5).invoke() }) {
                // NavigationAction kind 5 receives only the nav host controller; the navigation
                // itself happens there.
                Icon(Icons.Filled.Home, stringResource(R.string.action_home))
            }
            IconButton(onClick = { UiCallback(12, context, savedFile).invoke() }) {
                // UiCallback kind 12 receives the context and the saved file; the sharing itself
                // happens there.
                Icon(Icons.Filled.Share, stringResource(R.string.action_share))
            }
            TextButton(onClick = { ScreenActionLambda(savedFile, imageLauncher, videoLauncher, 6).invoke() }) {
                // Both launchers are passed, and the action with kind 6 chooses between them.
                Text(stringResource(R.string.action_save))
            }
        },
    )
}

/** The Result screen's bottom bar: none here. */
@Composable
fun ResultBottomBar() {
}

/** The saved file: the photo, or the video in a player; the photo is the shared element of its library cell. */
@Composable
fun ResultContent(
    savedFile: SavedFile,
    context: Context,
    navController: NavController,
    scope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // The path is resolved once per composition and serves both the photo branch and the video
    // branch.
    val file = savedFile.filePath(context)
    Box(Modifier.fillMaxSize()) {
        if (savedFile.isPhoto) {
            // with(scope) brings sharedElement and rememberSharedContentState into reach, because
            // they are members of SharedTransitionScope.
            with(scope) {
                // ContentScale.Fit shows the whole photo at its aspect ratio inside the full-size
                // box.
                AsyncImage(
                    model = file,
                    contentDescription = savedFile.name,
                    modifier = Modifier.fillMaxSize().testTag("result_" + savedFile.name)
                        .sharedElement(rememberSharedContentState("image-" + savedFile.name), animatedVisibilityScope),
                    contentScale = ContentScale.Fit,
                )
            }
        } else {
            // Videos get only the test tag; no shared element is set for them.
            playVideoFile(file, Modifier.fillMaxSize().testTag("result_" + savedFile.name))
        }
    }
}
