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
    fun M(): DoubleStateHolder = DoubleStateHolder(mutableDoubleStateOf(0.0))

    @JvmStatic
    fun <T> Q(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun <T> F(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** The composer's applier is not the one a node needs. */
    @JvmStatic
    fun J(): Nothing = throw IllegalStateException("Invalid applier")

    /** Updater.set: applies block with value to the current node when value is new. */
    @JvmStatic
    fun <T, V> a0(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}

/** A snapshot double state; i() sets and h() reads its value. */
class DoubleStateHolder(private val state: MutableDoubleState) : MutableDoubleState by state {
    fun i(value: Double) {
        state.doubleValue = value
    }

    fun h(): Double = state.doubleValue
}
