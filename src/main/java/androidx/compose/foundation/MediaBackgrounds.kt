package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** background(brush) under its obfuscated name. */
fun a_2.a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
