/*
 * Names the nullable customer-info state type and creates states inside Snapshot.global. This ties
 * each new state object to the global snapshot rather than to whatever snapshot is current on the
 * calling thread.
 */
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import com.revenuecat.purchases.CustomerInfo

/** PurchaseManager's customer-info state. */
typealias MutableValueState = MutableState<CustomerInfo?>

object StateFactory {
    /**
     * Made in the global snapshot: PurchaseManager is made inside a composition (the first
     * hiltViewModel) and its state is written from the IO thread before that composition applies.
     */
    fun <T> createState(value: T): MutableState<T> = Snapshot.global { mutableStateOf(value) }
}
