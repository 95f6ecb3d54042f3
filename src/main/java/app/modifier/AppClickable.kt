package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The app's click modifier. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
