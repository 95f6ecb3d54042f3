/*
 * Lets code that holds an explicit Composer run source composables. At run time a composable
 * lambda is a function of a Composer and a changed-flags int, so bridge casts it to that type and
 * calls it with the given composer. restartable puts a restart group around the body and registers
 * the caller's restart lambda, which the runtime invokes to recompose only that group.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a source composable inside a composable written in compiled form, with its composer. */
fun bridge(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** The same for a source composable that returns a value. */
fun <T> bridgeValue(composer: Composer, content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T).invoke(composer, 1)
}

/**
 * A composable in compiled form: body under a restart group of key; on recomposition the group
 * restarts through restart (the code's own restart lambda, a Function2 of composer and flags).
 */
fun restartable(composer: Composer, key: Int, restart: Function2<*, *, *>, body: @Composable () -> Unit) {
    val c = composer.startRestartGroup(key)
    bridge(c, body)
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** A cast with no arity check, for a composable lambda object (it implements every arity) handed on as a function type. */
@Suppress("UNCHECKED_CAST")
fun <T> asFunction(lambda: Any): T = lambda as T
