/*
 * Draws a video file's frame with AsyncImage inside bridge, passing the file itself as the model.
 * What appears depends entirely on how the given ImageLoader decodes it. No content description is
 * set, so screen readers skip the image.
 */
package thumbnail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImage
import compose.bridge
import java.io.File

/** A video's frame: coil's AsyncImage of the file through a loader with the video frame decoder. */
object VideoThumbnails {
    fun frame(file: File, imageLoader: ImageLoader, modifier: Modifier, contentScale: ContentScale, composer: Composer) =
        bridge(composer) {
            AsyncImage(model = file, contentDescription = null, imageLoader = imageLoader, modifier = modifier, contentScale = contentScale)
        }
}
