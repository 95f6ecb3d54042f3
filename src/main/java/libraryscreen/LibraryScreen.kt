/*
 * Draws the saved-media library. LibraryTopBar gives the title and back button, LibraryContent
 * lays the photos or videos out in a two-column staggered grid of FileListContent cells, and
 * LibrarySlots holds fixed placeholder content. The click and restart classes are callables that
 * capture their arguments when built, so a later click or recomposition reruns MediaUi with
 * exactly those values. The file opts into the experimental shared-transition and material3 APIs
 * these calls need.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)

package libraryscreen

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filesync.FileListContent
import app.filesync.FilesViewModel
import app.library.MediaUi
import app.ui.SubcomposeImageContent
import app.ui.screens.ScreenActionLambda
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import compose.ComposerHelpersKt
import compose.bridge
import androidx.navigation.NavHostController

/** The library's view model: the activity's FilesViewModel. */
typealias LibraryViewModel = FilesViewModel

/** A cell's click: hands its file to onClick (kind 0 video, 1 image). */
class MediaItemClick(private val onClick: (SavedFile) -> Unit, private val file: SavedFile, private val kind: Int) : () -> Unit {
    /**
     * The file is captured when the cell is built, so a click reports that file even if the list
     * has since changed.
     */
    override fun invoke() = onClick(file)
}

/** Restart lambda of MediaUi.videoItem (kind 0) and imageItem (kind 1). */
class MediaItemRestart(
    private val scope: SharedTransitionScope,
    private val file: SavedFile,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val onClick: (SavedFile) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Reruns the cell with the stored changed value, not the int the runtime passes in.
     */
    override fun invoke(composer: Composer, ignored: Int) = with(MediaUi) {
        val flags = ComposerHelpersKt.updateChangedFlags(changed or 1)
        // Only kind 0 reruns videoItem; kind 1 and any other value rerun imageItem.
        if (kind == 0) scope.videoItem(file, animatedVisibilityScope, onClick, composer, flags)
        else scope.imageItem(file, animatedVisibilityScope, onClick, composer, flags)
    }
}

/** Restart lambda of MediaUi.libraryScreen. */
class LibraryScreenRestart(
    private val scope: SharedTransitionScope,
    private val navController: NavHostController,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val fileStyle: FileStyle,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Whatever kind holds, a rerun calls libraryScreen with the captured controller, scopes and
     * file style, and the stored changed value.
     */
    override fun invoke(composer: Composer, ignored: Int) = with(MediaUi) {
        scope.libraryScreen(navController, animatedVisibilityScope, fileStyle, composer, ComposerHelpersKt.updateChangedFlags(changed or 1))
    }
}

/** The library's fixed slots: the cells' loading and error placeholders, and its empty bottom bar. */
object LibrarySlots {
    /**
     * One shared value, so every cell shows the same loading and error content from
     * SubcomposeImageContent.
     */
    @JvmField
    val imagePlaceholder: Any = SubcomposeImageContent.LOADING

    @JvmField
    val imageError: Any = SubcomposeImageContent.ERROR

    /**
     * A composable lambda that emits nothing, used where a slot must be filled but should show
     * nothing.
     */
    @JvmField
    val slotContent: Any = { _: Composer, _: Int -> }
}

/** The library's top bar: its title and back (after the interstitial). */
class LibraryTopBar(private val fileStyle: FileStyle, private val context: Context, private val navController: NavHostController) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        // Photo picks the photos title, and any other style picks the videos title. The back click
        // casts context to Activity, so a non-Activity context throws there.
        TopAppBar(
            title = { Text(stringResource(if (fileStyle == FileStyle.Photo) R.string.library_photos else R.string.library_videos)) },
            navigationIcon = {
                IconButton(onClick = { ScreenActionLambda(context as Activity, navController, fileStyle, 4).invoke() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                }
            },
        )
    }
}

/**
 * The library's content: the saved photos or videos, newest first, as a staggered grid of
 * FileListContent cells (cases 0 and 1 draw videos, the others images).
 */
class LibraryContent(
    private val fileStyle: FileStyle,
    private val viewModel: LibraryViewModel,
    private val scope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val context: Context,
    private val navController: NavHostController,
) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = bridge(composer) {
        // Video selects the videos list and cell case 0; Photo or any other style selects images
        // and case 2.
        val isVideo = fileStyle == FileStyle.Video
        val files = if (isVideo) viewModel.fileState.videos else viewModel.fileState.images
        // The cell is built on every run of this lambda, so it always reads the list chosen in
        // that run.
        val cell = FileListContent(files, scope, animatedVisibilityScope, context, navController, if (isVideo) 0 else 2)
        // Fixed(2) keeps exactly two columns at any screen width, with 4 dp between items in each
        // column.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            verticalItemSpacing = 4.dp,
        ) {
            // items hands each index from 0 to size minus 1 to cell; for example, five files give
            // 0 to 4. An empty list draws no cells.
            items(files.size, itemContent = cell as @Composable LazyStaggeredGridItemScope.(Int) -> Unit)
        }
    }
}
