package J0

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf

/** Compose snapshot-state factories under the names the code calls: M() a double state at 0, Q(value) a mutable state. */
object s_2 {
    fun M(): DoubleStateHolder = DoubleStateHolder(mutableDoubleStateOf(0.0))

    @JvmStatic
    fun <T> Q(value: T): MutableState<T> = mutableStateOf(value)
}

/** A snapshot double state; i() sets and h() reads its value. */
class DoubleStateHolder(private val state: MutableDoubleState) : MutableDoubleState by state {
    fun i(value: Double) {
        state.doubleValue = value
    }

    fun h(): Double = state.doubleValue
}
