/*
 * Draws the edit preview: a centered box holding the stamp view and, above it, a full-size white
 * box showing the loaded bitmap. The stamp view writes its measured width into widthRef and
 * records its drawing into the shared graphics layer. StampUpdateLoop later reads both and passes
 * them to composeWatermarkCoroutine. The bitmap comes from the view model's bitmapState.
 */
package app.photoedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import app.stamp.StampViewModel
import app.stamp.StampView
import kotlin.jvm.internal.Ref

@Composable
fun PreviewImageContent(
    editState: StampViewModel,
    graphicsLayer: GraphicsLayer,
    widthRef: Ref.IntRef,
    viewModel: PhotoEditViewModel
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val customState = editState.stampState
        val stampItem = customState.stampItem.value
        // The stamp is recorded into the graphics layer so it can be captured later
        StampView(
            modifier = Modifier
                .onSizeChanged { widthRef.element = it.width }
                .drawWithContent {
                    graphicsLayer.record { this@drawWithContent.drawContent() }
                    // Draws the just-recorded layer so the stamp still renders on screen;
                    // recording alone does not paint it.
                    drawLayer(graphicsLayer)
                },
            template = stampItem, state = customState
        )
        // Declared after the stamp view, this opaque box is drawn over it. The stamp still lays
        // out and draws underneath, which keeps the recording and widthRef current.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // While bitmapState is null, only the white background is shown.
            viewModel.bitmapState.value
                ?.asImageBitmap()?.let {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = remember(it) { BitmapPainter(it) },
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center
                    )
                }
        }
    }
}
