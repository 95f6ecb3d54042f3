package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** The library cells' shape: square, as their 500x500 cropped thumbnails. */
fun d_2.q(modifier: Modifier): Modifier = modifier.aspectRatio(1f)
