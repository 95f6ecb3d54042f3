package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a source composable that returns a value inside a composable written in compiled form, with its composer. */
fun <T> bridgeValue(composer: Composer, content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T).invoke(composer, 1)
}
