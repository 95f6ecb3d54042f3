package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object SizeModifiers {
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
