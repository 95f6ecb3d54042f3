package app.nav

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import uc.F_2

/** launch for a coroutine lambda in compiled form ((scope, continuation) -> result). */
@Suppress("UNCHECKED_CAST")
fun F_2.p(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
    F_2.p(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)
