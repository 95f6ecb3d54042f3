package effects

import androidx.compose.ui.Modifier
import app.compose.shimmer

/** The loading placeholder's sweep: ShimmerDefaults' shimmer. */
fun Modifier.loadingEffect(): Modifier = shimmer()
