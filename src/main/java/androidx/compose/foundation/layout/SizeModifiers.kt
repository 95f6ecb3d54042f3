package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** size(size) under its obfuscated name. */
fun d_2.l(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
