package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a source composable inside a composable written in compiled form, with its composer. */
fun bridge(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
