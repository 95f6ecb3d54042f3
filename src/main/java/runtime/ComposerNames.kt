/*
 * Maps Compose runtime types and calls to the names the calling code uses: aliases for Composer
 * and Applier, the empty-slot marker, node-update helpers and shorthand Composer extensions. set
 * writes to the current node only on first insertion or when the value differs from the one
 * remembered, so an unchanged value costs no node update.
 */
package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/** Compose's Composer and Applier under the names the compiled-form library and image code uses. */
typealias Composer = androidx.compose.runtime.Composer
/**
 * ComposerImpl names the Composer interface, not the runtime's implementing class, so only
 * interface members are reachable through it.
 */
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias Applier = androidx.compose.runtime.Applier<*>

/** Composer.Empty, the marker of a remembered slot never filled. */
object ComposerConstants {
    @JvmField
    val empty: Any? = androidx.compose.runtime.Composer.Empty
}

/** Compose's node-update helpers: Updater.set, and the invalid-applier failure. */
object RuntimeHelpers {
    fun invalidApplier(): Nothing = error("Invalid applier")

    /**
     * Identical to invalidApplier: both throw IllegalStateException with the same message.
     */
    fun throwInvalidApplier(): Nothing = invalidApplier()

    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        // While inserting there is no remembered value to compare with, so the write always
        // happens; otherwise equality with the slot decides.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            // apply queues the block to run on the current node with value once the applier
            // applies changes.
            composer.apply(value, block)
        }
    }

    fun <T> derivedState(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)

    fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) = set(composer, value, block)
}

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.isSkipping(): Boolean = skipping

/**
 * isSkipping and canSkip read the same skipping flag.
 */
fun Composer.canSkip(): Boolean = skipping

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Ends a node (true) or a replace group (false). */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The restart block of a scope: setting it is updateScope. */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)
