package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The list cells' modifiers. */
object ModifierExtensions {
    fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)

    fun clickableField(modifier: Modifier, onClick: () -> Unit, composer: Composer): Modifier = modifier.clickable(onClick = onClick)

    fun clickableItem(modifier: Modifier, onClick: () -> Unit, composer: Composer): Modifier = modifier.clickable(onClick = onClick)
}
