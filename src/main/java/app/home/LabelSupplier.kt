/*
 * Supplies the text for one label each time it is called, with kind choosing among address,
 * coordinates, altitude, automatic address or caption. When isPreview is set it returns fixed text
 * or string resources instead of reading the HomeHolder.
 */
package app.home

import android.content.Context
import com.facebook.appevents.n_2
import homestate.HomeHolder
import settings.AddressMode
import kotlin.math.roundToLong

class LabelSupplier(val isPreview: Boolean, val context: Context, val homeHolder: HomeHolder, val kind: Int) : () -> String {

    override fun invoke(): String {

        return when (this.kind) {
            0,1 -> {
                // AddressMode.Auto gives autoAddress's value, Custom gives customAddress(), and
                // any other mode gives an empty string. The Auto value is cast to String, so a
                // non-String value throws.
                if(isPreview) context.getString(
                    2131952224
                ) else (if (homeHolder.addressMode() == AddressMode.Auto) homeHolder.autoAddress.value as String else if (homeHolder.addressMode() == AddressMode.Custom) homeHolder.customAddress() else "")
            }
            2 -> {
                // Both coordinates pass through n_2.T before being inserted into the format
                // resource.
                if(isPreview) "48.8584° N, 2.2945° E" else context.getString(
                    2131951924, n_2.T(homeHolder.latitude.h()), n_2.T(homeHolder.longitude.h()))
            }
            3 -> {
                if(isPreview) "365m" else {
                    // Rounding keeps one decimal place: 12.34 becomes 123.4, rounds to 123 and
                    // gives 12.3, while 364.96 gives 3650, then 365.0, and is shown as "365".
                    val altitude = homeHolder.altitude.h()
                    val digits = 1.0
                    var rounded: String
                    try {
                        // The value is scaled by 10, rounded to a whole number and scaled back, which
                        // keeps one decimal place. For example, "365.0" is then shown as "365".
                        rounded = ((Math.pow(10.0, digits) * altitude).roundToLong() / Math.pow(10.0, digits)).toString()
                        // Whole values are shown without the trailing ".0"
                        if (rounded.endsWith(".0")) {
                            rounded = rounded.replace(".0", "")
                        }
                    } catch (e: Exception) {
                        // roundToLong throws on NaN, so a NaN altitude is shown as its plain text.
                        rounded = altitude.toString()
                    }
                    context.getString(2131951923, rounded)
                }
            }
            // An empty automatic address is replaced by a string resource rather than shown blank.
            5 -> {
                if(isPreview) context.getString(
                    2131952224
                ) else (homeHolder.autoAddress.value as String).ifEmpty { context.getString(2131952414) }
            }
            // Kinds 4 and 6, and every unlisted kind, give the same caption value.
            4,6 -> {
                if(isPreview) context.getString(
                    2131952225
                ) else homeHolder.caption.value as String
            }
            else -> {
                if(isPreview) context.getString(
                    2131952225
                ) else homeHolder.caption.value as String
            }
        }
    }
}
