@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.Color

// The Composer's members under the obfuscated names the compiled-form pro screen calls (the
// others are in J0).

fun Composer.Y(key: Int) = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
@Suppress("DEPRECATION")
fun Composer.X(key: Int) = startReplaceableGroup(key)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** The restart lambda a recompose scope keeps: d = block. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) = updateScope(block!!)

/** Colours under their obfuscated names: b Black, c Gray, e White. */
val Color.Companion.b: Color get() = Black
val Color.Companion.c: Color get() = Gray
val Color.Companion.e: Color get() = White

/** The composition locals' facade under the name the compiled code reads: b is LocalContext. */
object AndroidCompositionLocals_androidKt {
    val b = androidx.compose.ui.platform.LocalContext
}
