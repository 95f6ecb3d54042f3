@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.Color

// The Composer's members under the obfuscated names the compiled-form pro screen calls.

fun Composer.Y(key: Int) = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
fun Composer.W(key: Int) = startReplaceGroup(key)
@Suppress("DEPRECATION")
fun Composer.X(key: Int) = startReplaceableGroup(key)
/** end(isNode): a node's end, else a group's. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.C(): Boolean = skipping
fun Composer.Q() = skipToGroupEnd()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.a0() = startNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.j0() = useNode()
fun Composer.L(): Any? = rememberedValue()
fun Composer.g0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
val Composer.a get() = applier

/** The restart lambda a recompose scope keeps: d = block. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) = updateScope(block!!)

/** Colours under their obfuscated names: b Black, c Gray, e White. */
val Color.Companion.b: Color get() = Black
val Color.Companion.c: Color get() = Gray
val Color.Companion.e: Color get() = White
