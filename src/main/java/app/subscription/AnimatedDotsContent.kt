/*
 * Lays out three image slots in a full-width Box, each showing an image chosen by messageIndex and
 * its slot number. The side slots are pushed past the box edges and nudged vertically in opposite
 * directions, and the centre slot is drawn on top.
 */
package app.subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import androidx.compose.ui.layout.ContentScale

object AnimatedDotsContent {

    /**
     * The unchecked casts reuse GraphicsLayerLambda, typed (Any?) -> Any?, as a graphicsLayer
     * block. The layer scope arrives as its single argument.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        messageIndex: Int
    ) {
        // Image resource for each of the three slots
        val alpha = remember(messageIndex) { derivedStateOf(SlotImageProvider(messageIndex, 0)) }
        val alpha2 = remember(messageIndex) { derivedStateOf(SlotImageProvider(messageIndex, 1)) }
        val alpha3 = remember(messageIndex) { derivedStateOf(SlotImageProvider(messageIndex, 2)) }

        // Index 0 moves the layer up 5 px, and index 1 moves it down 5 px.
        val slideTransform = remember { GraphicsLayerLambda(0) } as GraphicsLayerScope.() -> Unit
        val fadeTransform = remember { GraphicsLayerLambda(1) } as GraphicsLayerScope.() -> Unit

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // With bias -1.7 and a width of 40%, the free space is 0.6W. The left edge then sits
            // at (1 - 1.7) / 2 × 0.6W = -0.21W, so the slot starts outside the box. The bias is
            // mirrored in right-to-left layouts.
            N_2.b(
                n_2.K(
                    Modifier
                        .align(BiasAlignment(-1.7f, 0f))
                        .fillMaxWidth(0.4f)
                        .graphicsLayer(slideTransform),
                    10f,
                    currentComposer
                ),
                alpha.value,
                ContentScale.Crop,
                null,
                currentComposer,
                384,
                8
            )
            // This slot is 50% wide and centred, spanning 0.25W to 0.75W, and zIndex 2 draws it
            // above its siblings.
            N_2.b(
                n_2.K(
                    Modifier
                        .fillMaxWidth(0.5f)
                        .zIndex(2f),
                    12f,
                    currentComposer
                ),
                alpha2.value,
                ContentScale.Crop,
                null,
                currentComposer,
                384,
                8
            )
            // This mirrors the first slot: bias 1.7 puts its left edge at 1.35 × 0.6W = 0.81W, so
            // its right edge reaches 1.21W.
            N_2.b(
                n_2.K(
                    Modifier
                        .align(BiasAlignment(1.7f, 0f))
                        .fillMaxWidth(0.4f)
                        .graphicsLayer(fadeTransform),
                    10f,
                    currentComposer
                ),
                alpha3.value,
                ContentScale.Crop,
                null,
                currentComposer,
                384,
                8
            )
        }
    }
}
