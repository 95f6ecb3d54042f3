package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The area so far responds to taps with onClick. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
