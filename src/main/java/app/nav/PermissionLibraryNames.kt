package app.nav

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// The compiled-form calls of the permission screen: collectLatest, and the casts its coroutine
// lambdas and pager pages take.

/** collectLatest(flow, action) in compiled form (xc.FlowCollector.g): action is a coroutine lambda of the value. */
@Suppress("UNCHECKED_CAST")
fun xc.FlowCollector.g(flow: Flow<Any?>, action: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? =
    (suspend { flow.collectLatest(action as suspend (Any?) -> Unit) } as (Continuation<Any?>) -> Any?)(completion)

/** A coroutine lambda in compiled form ((scope, continuation) -> result) as the block LaunchedEffect takes. */
@Suppress("UNCHECKED_CAST")
fun coroutineBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

/** A pager page in compiled form ((scope, page, composer, changed) -> Unit) as the page content HorizontalPager takes. */
@Suppress("UNCHECKED_CAST")
fun pagerPage(page: Function4<*, *, *, *, *>): @Composable PagerScope.(Int) -> Unit = page as @Composable PagerScope.(Int) -> Unit
