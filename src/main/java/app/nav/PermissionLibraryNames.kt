@file:OptIn(ExperimentalPermissionsApi::class)

package app.nav

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// Library members that the permission screen's compiled code reaches under obfuscated names.

/** snapshotFlow(block) (J0.s_2.b0) */
fun <T> J0.s_2.b0(block: () -> T): Flow<T> = snapshotFlow(block)

/** collectLatest(flow, action) in compiled form (xc.FlowCollector.g): action is a coroutine lambda of the value. */
@Suppress("UNCHECKED_CAST")
fun xc.FlowCollector.g(flow: Flow<Any?>, action: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? =
    (suspend { flow.collectLatest(action as suspend (Any?) -> Unit) } as (Continuation<Any?>) -> Any?)(completion)

/** ActivityResultLauncher.launch(input) */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)

/** launchMultiplePermissionRequest() */
fun MultiplePermissionsState.a() = launchMultiplePermissionRequest()

/** permissions */
val MultiplePermissionsState.b: List<PermissionState> get() = permissions

/** status */
fun PermissionState.b(): PermissionStatus = status

/** launchPermissionRequest() */
fun PermissionState.c() = launchPermissionRequest()

/** A coroutine lambda in compiled form ((scope, continuation) -> result) as the block LaunchedEffect takes. */
@Suppress("UNCHECKED_CAST")
fun coroutineBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

/** A pager page in compiled form ((scope, page, composer, changed) -> Unit) as the page content HorizontalPager takes. */
@Suppress("UNCHECKED_CAST")
fun pagerPage(page: Function4<*, *, *, *, *>): @Composable PagerScope.(Int) -> Unit = page as @Composable PagerScope.(Int) -> Unit

/** Ref.BooleanRef's element (b) */
var kotlin.jvm.internal.Ref.BooleanRef.b: Boolean
    get() = element
    set(value) {
        element = value
    }

/** MutableIntState's value (h() reads it) */
fun androidx.compose.runtime.MutableIntState.h(): Int = intValue
