/*
 * Supplies snapshot state factories and the Updater step that pushes a value to a node only when
 * it differs from the remembered one.
 */
package J0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf

/** Compose snapshot-state factories under the names the code calls: M() a double state at 0, Q(value) a mutable state. */
object s_2 {
    /** The restart lambdas' changed flags (updateChangedFlags). */
    @JvmStatic
    fun g0(changed: Int): Int = compose.ComposerHelpersKt.updateChangedFlags(changed)

    /**
     * Wraps the new state in DoubleStateHolder so callers reach it through i and h.
     */
    fun M(): DoubleStateHolder = DoubleStateHolder(mutableDoubleStateOf(0.0))

    @JvmStatic
    fun <T> Q(value: T): MutableState<T> = mutableStateOf(value)

    /** Updater.set: applies value to the node with block when it changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a0(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        // On first composition the value is always applied. Later it is applied only when it is
        // unequal to the stored one, so a remembered 3 followed by a new 3 skips the block.
        if (composer.inserting || composer.rememberedValue() != value) {
            // The value is stored before applying, so the next composition compares against it.
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** invalidApplier() */
    @JvmStatic
    fun J(): Nothing = throw IllegalStateException("Invalid applier")

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun <T> F(calculation: () -> T): State<T> = derivedStateOf(calculation)
}

/** A snapshot double state; i() sets and h() reads its value. */
class DoubleStateHolder(private val state: MutableDoubleState) : MutableDoubleState by state {
    /**
     * Writes go through the snapshot state, so composables that read h() recompose on change.
     */
    fun i(value: Double) {
        state.doubleValue = value
    }

    fun h(): Double = state.doubleValue
}
