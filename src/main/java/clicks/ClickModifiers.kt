package clicks

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier.clickable in compiled form. */
object ClickModifiers {
    fun clickable(modifier: Modifier, onClick: () -> Unit, composer: Composer): Modifier = modifier.clickable(onClick = onClick)
}
