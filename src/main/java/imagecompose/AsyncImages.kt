/*
 * Draws a coil SubcomposeAsyncImage for callers that hold a Composer and untyped slot objects. The
 * request is the model, there is no content description, and the given alignment and content scale
 * pass straight through.
 */
package imagecompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.request.ImageRequest
import compose.bridge

/** coil's SubcomposeAsyncImage in compiled form, its loading and error slots in compiled form too. */
object AsyncImages {
    /**
     * loading and error are cast to coil's slot types. Each must be a composable lambda for its
     * own state, or null, which passes through as no slot.
     */
    @Suppress("UNCHECKED_CAST")
    fun show(
        request: ImageRequest, modifier: Modifier, loading: Any?, error: Any?, alignment: Alignment,
        contentScale: ContentScale, filterQuality: Int, composer: Composer, changed: Int, changed1: Int,
    ) = bridge(composer) {
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier,
            loading = loading as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)?,
            error = error as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?,
            alignment = alignment,
            contentScale = contentScale,
        )
    }
}
