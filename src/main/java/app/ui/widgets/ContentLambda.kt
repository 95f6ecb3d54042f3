package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import camera.content.CameraUiState
import app.subscription.NavigationActionLambda
import app.capture.CaptureState
import app.util.TextStyleHelper

/**
 * Renders one of three shapes chosen by kind. Content must match kind, or the casts below throw
 * ClassCastException.
 */
class ContentLambda(
    private val content: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Kind 0 needs a ColumnScope as scope. Kind 1 ignores scope. Any other kind treats content
        // as CameraUiState and scope as the handler a picked capture state goes to.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable ColumnScope.() -> Unit)
                    .invoke(scope as ColumnScope)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit).invoke()
            }
            else -> {
                val state = content as CameraUiState
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One label per CaptureState entry, in declaration order.
                    CaptureState.entries.forEachIndexed { _, item ->
                        val label = stringResource(item.titleRes)
                        val style = TextStyleHelper.textStyle(400, 14, currentComposer)
                        // The selected entry is highlighted, the others are drawn in white.
                        val color = if (state.captureMode == item)
                            Color(0xFFFD9F02)
                        else
                            Color.White
                        // Keyed on scope and item so each label keeps the same click handler
                        // across recompositions.
                        val onClick = remember(scope, item) { NavigationActionLambda(5, scope, item) }
                        Text(
                            text = label,
                            modifier = Modifier.clickable { onClick() },
                            color = color,
                            style = style
                        )
                    }
                }
            }
        }
    }
}
