package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** padding(horizontal, vertical) under its obfuscated name. */
fun a_2.k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** The library cells' shape: square, as their 500x500 cropped thumbnails. */
fun d_2.q(modifier: Modifier): Modifier = modifier.aspectRatio(1f)

/** size(dp) under its obfuscated name, the size given as a float. */
fun d_2.l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
