/*
 * Builds the price strings of the subscription screen from a list of Package objects held in
 * context, with outputStream as the Android Context for the loading text. Each kind looks up one
 * plan by product id and returns the loading string while that plan is not in the list. Kind 0
 * returns the store's formatted yearly price, and the other kinds format the lifetime price
 * themselves with its currency symbol.
 */
package app.subscription

import android.content.Context
import app.iap.PurchaseIds
import com.pridatra.gpscamera.R
import com.revenuecat.purchases.Package
import java.text.DecimalFormat
import java.util.Currency
import kotlinx.collections.immutable.ImmutableList

/**
 * Price texts of the subscription screen, selected by [kind].
 */
class PriceTextProvider(
    @JvmField val context: ImmutableList<*>,
    @JvmField val outputStream: Context,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Every item is cast to Package, so the list must hold only Package objects or the
                // lookup throws.
                val pkg = context.firstOrNull {
                    (it as Package).product.id == PurchaseIds.Yearly.getId()
                } as Package?

                return pkg?.product
                    ?.price
                    ?.formatted
                    ?: outputStream.getString(R.string.loading)
            }

            1 -> {
                val pkg = context.firstOrNull {
                    (it as Package).product.id == PurchaseIds.Lifetime.getId()
                } as Package?

                if (pkg == null) {
                    return outputStream.getString(R.string.loading)
                }

                // Micros are millionths of the currency unit, so 9_990_000 gives 9.99. The pattern
                // always keeps two decimals and groups thousands.
                val priceMicros = pkg.product.price.amountMicros / 1E06
                val currency = Currency.getInstance(pkg.product.price.currencyCode)
                val priceString = DecimalFormat("#,##0.00").format(priceMicros)
                return A0.J_2.f(priceString, currency.symbol)
            }

            else -> {
                val pkg = context.firstOrNull {
                    (it as Package).product.id == PurchaseIds.Lifetime.getId()
                } as Package?

                if (pkg == null) {
                    return outputStream.getString(R.string.loading)
                }

                // Lifetime price scaled by 100 / 45 (integer micros, then to units)
                val priceMicros = pkg.product.price.amountMicros * 100 / 45 / 1E06
                val currency = Currency.getInstance(pkg.product.price.currencyCode)
                val priceString = DecimalFormat("#,##0.00").format(priceMicros)
                return A0.J_2.f(priceString, currency.symbol)
            }
        }
    }
}
