/*
 * Draws slot content for a Coil SubcomposeAsyncImage: a light-gray box that fills the image bounds
 * and has loadingEffect applied. The companion holds two shared instances that differ only in
 * caseIndex.
 */
package app.permission2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import coil.compose.SubcomposeAsyncImageScope
import effects.loadingEffect

class AsyncImageContent(
    private val caseIndex: Int,
) {
    // both instances draw the same empty placeholder box
    @Composable
    operator fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: Any,
    ) {
        Box(
            modifier = with(scope) { Modifier.matchParentSize() }
                .loadingEffect()
                .background(Color.LightGray, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {}
    }

    companion object {
        val loadingContent = AsyncImageContent(0)
        val errorContent = AsyncImageContent(1)
    }
}
