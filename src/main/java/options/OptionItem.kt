/*
 * Each read runs a new NavProvider, so the list is fetched anew on every access; the cast checks
 * only that the result is a List.
 */
package options

import com.pridatra.gpscamera.ui.activity.nav.NavProvider
import stamp.StampSetting

/** The stamp settings the custom screen lists: its information rows and its style rows. */
object OptionItem {
    @Suppress("UNCHECKED_CAST")
    val primaryOptions get() = NavProvider(11).invoke() as List<StampSetting>

    @Suppress("UNCHECKED_CAST")
    val secondaryOptions get() = NavProvider(12).invoke() as List<StampSetting>
}
