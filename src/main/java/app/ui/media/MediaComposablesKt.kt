/*
 * Shows two composables: one plays a local video file through an ExoPlayer hosted in a PlayerView,
 * and the other lays out a result screen for a saved file. The result screen uses an
 * activity-scoped FilesViewModel. Events from the view model set a local processing flag, and its
 * uiState drives a loading dialog. Two document-creation launchers hand the picked URI back to the
 * view model, which saves the file as a PNG image or an MP4 video. The processing flag is cleared
 * again through ResetStateAction's callback.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.ui.media

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.home2.ToastFunction
import app.iap.IapScreen
import com.facebook.internal.N_2
import com.pridatra.gpscamera.domain.model.file.SavedFile
import dialog.LoadingDialog
import app.filesync.FilesViewModel
import java.io.File
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.awaitCancellation
import result.ResultBottomBar
import result.ResultContent
import result.ResultState
import result.ResultTopBar

/**
 * Video player composable
 */
@Composable
fun playVideoFile(file: File, modifier: Modifier) {
    val context = LocalContext.current
    // remember has no key, so the player is built once and kept across recompositions; a different
    // file passed in later does not rebuild it.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            val mediaItem = MediaItem.fromUri(file.toUri())
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
            ).createMediaSource(mediaItem)
            setMediaSource(mediaSource)
            // Nothing here sets playWhenReady, so prepare only gets the media ready and leaves
            // playback to the player's defaults or the PlayerView controls.
            prepare()
        }
    }
    
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                // The factory runs only when the view is created, and there is no update block, so
                // the view is not rebound on recomposition.
                this.player = player
            }
        },
        modifier = modifier
    )
    
    // Release resources when leaving the composition
    LaunchedEffect(Unit) {
        try {
            // The coroutine never resumes normally, so leaving the composition cancels it, and
            // that cancellation is the only way into the finally block.
            awaitCancellation()
        } finally {
            player.release()
        }
    }
}

@Composable
fun SharedTransitionScope.ResultScreen(
    navController: NavController,
    animatedVisibilityScope: AnimatedVisibilityScope,
    savedFile: SavedFile
) {
    IapScreen.Content(navController = navController, screen = "ResultScreen", backHandlerEnable = true)
    val context = LocalContext.current
    // This cast throws if LocalContext is not a ComponentActivity, for example a wrapped context.
    val activity = context as ComponentActivity
    
    // Scoped to the activity so its existing instance is reused
    val viewModel: FilesViewModel = hiltViewModel(activity)
    
    val isProcessing = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Each event, whatever its value, only sets the flag to true, and only ResetStateAction's
        // callback clears it.
        viewModel.events.collect { isProcessing.value = true }
    }

    // The callback's URI is null if the user cancels the picker, and it is passed to saveImage
    // unchanged.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("image/png")) { uri ->
        viewModel.saveImage(savedFile, uri, context)
    }
    val videoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("video/mp4")) { uri ->
        viewModel.saveVideo(savedFile, uri, context)
    }

    N_2.e(viewModel.uiState.value, null) { state ->
        viewModel.onResultStateChanged(state, context)
    }

    // The top bar receives both launchers, and the content receives this SharedTransitionScope
    // plus animatedVisibilityScope for shared transitions.
    com.facebook.appevents.h_2.b(
        topBar = { ResultTopBar(context, navController, savedFile, imageLauncher, videoLauncher) },
        bottomBar = { ResultBottomBar() },
        content = { ResultContent(savedFile, context, navController, this@ResultScreen, animatedVisibilityScope) }
    )

    // This dialog depends only on uiState being ResultState.Processing, not on the isProcessing
    // flag.
    LoadingDialog(textRes = 2131952228, isShowing = viewModel.uiState.value == ResultState.Processing)

    val showDialog = isProcessing.value
    // The helper is keyed on context and receives the mutable flag itself rather than its current
    // value.
    val showToast = remember(context) { ToastFunction(context, isProcessing) }
    ResetStateAction(showDialog, showToast) { isProcessing.value = false }
}
