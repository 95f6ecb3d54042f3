/*
 * Short-named forwards to CoroutineLauncher: a makes a scope and p launches with the same null
 * defaults. @JvmStatic lets Java call p on the class itself, while Java reaches a only through
 * F_2.INSTANCE.
 */
package uc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** CoroutineScope() and launch() under their obfuscated names: a(ctx) and p(scope, ctx, start, block, mask). */
object F_2 {
    fun a(context: CoroutineContext): CoroutineScope = CoroutineLauncher.scope(context)

    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)
}
