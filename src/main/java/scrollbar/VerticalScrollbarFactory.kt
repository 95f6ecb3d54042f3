package scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.widgets.AnimatedFillModifier

/**
 * The settings list's scrollbar as a modifier factory: AnimatedFillModifier with its sizes in dp
 * (minimum thumb length, thickness, corner radius), as the compiled code passes them.
 */
fun VerticalScrollbarFactory(state: ScrollState, minWidth: Float, startPadding: Float, cornerRadius: Float, color: Color): @Composable Modifier.() -> Modifier =
    { AnimatedFillModifier(state, minWidth.dp, startPadding.dp, cornerRadius.dp, color)(this) }
