package J0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

typealias k0_2 = MutableIntState

/** snapshotFlow(block) under its obfuscated name. */
fun <T> b0(block: () -> T): Flow<T> = snapshotFlow(block)
