/*
 * Turns a possibly null CustomerInfo into a display string. Mode 0 uses the first entry of the
 * purchase-dates-by-product map, and any other mode uses the first entry of the
 * expiration-dates-by-product map. The date is shown as day, short English month, year and 24-hour
 * time. A null info, an empty map or a null date falls back to the none label.
 */
package app.ui.callback

import android.content.Context
import com.pridatra.gpscamera.R
import com.revenuecat.purchases.CustomerInfo
import java.text.SimpleDateFormat
import java.util.Locale

class CustomerDateProvider(
    private val info: CustomerInfo?,
    private val context: Context,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // firstOrNull takes whichever entry the map yields first, so with several products
                // the product chosen depends on the map's iteration order.
                val firstDate = info?.allPurchaseDatesByProduct
                    ?.entries?.firstOrNull()?.value

                firstDate?.let {
                    val sdf = SimpleDateFormat(
                        "dd MMM yyyy - HH:mm",
                        Locale.ENGLISH
                    )

                    // If formatting throws, the value's own toString is returned, so the caller
                    // still gets a string.
                    try {
                        sdf.format(it)
                    } catch (_: Exception) {
                        it.toString()
                    }
                }
                    ?: context.getString(R.string.label_none)
            }
            else -> {
                val firstDate = info?.allExpirationDatesByProduct
                    ?.entries?.firstOrNull()?.value

                firstDate?.let {
                    val sdf = SimpleDateFormat(
                        "dd MMM yyyy - HH:mm",
                        Locale.ENGLISH
                    )

                    try {
                        sdf.format(it)
                    } catch (_: Exception) {
                        it.toString()
                    }
                }
                    ?: context.getString(R.string.label_none)
            }
        }
    }
}
