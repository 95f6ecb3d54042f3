package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.revenuecat.purchases.CustomerInfo

/** PurchaseManager's customer-info state. */
typealias MutableValueState = MutableState<CustomerInfo?>

object StateFactory {
    fun <T> createState(value: T): MutableState<T> = mutableStateOf(value)
}
