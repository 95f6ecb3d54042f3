/*
 * Maps short extension names onto the Composer operations that composable code uses to open and
 * close groups, remember values, test arguments for change and emit nodes. An emitted node runs a0
 * first. It then calls l when O reports inserting, or j0 otherwise, applies its updates and
 * finishes with p(true). A replace group opened with W must be closed by a matching p(false).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package J0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** Compose's Composer under the obfuscated names the compiled-form code uses. */
typealias r_2 = Composer
/**
 * n_2 names the same Composer type as r_2, so the two aliases are interchangeable.
 */
typealias n_2 = Composer
/**
 * With the applier star-projected, its node type is unknown here, so nodes cannot be inserted
 * through this type without a cast.
 */
typealias a_2 = Applier<*>

/** skipping */
fun Composer.C(): Boolean = skipping

/** skipToGroupEnd() */
fun Composer.Q() = skipToGroupEnd()

/** startReplaceGroup(key) */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** rememberedValue() */
fun Composer.L(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** Ends a node (true) or a replace group (false). */
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** changed(value) */
fun Composer.f(value: Any?): Boolean = changed(value)

/**
 * Uses Composer's Boolean overload, so the value is compared without boxing it as Any?.
 */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** inserting */
val Composer.O: Boolean get() = inserting

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** applier */
val Composer.a: Applier<*> get() = applier

/** startReusableNode() */
fun Composer.a0() = startReusableNode()

/** createNode(factory) */
fun Composer.l(factory: () -> Any) = createNode(factory)

/** useNode() */
fun Composer.j0() = useNode()
