/*
 * Draws one row of the stamp settings list: the setting's string label and, for settings marked
 * hasToggle, a switch. label maps each StampSetting to a string resource in a when expression,
 * which must be exhaustive, so a new setting doesn't compile until it has a label. OptionRow is
 * the restartable entry that runs OptionRowContent in its own group and calls itself again on
 * recomposition.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stamp.field.hasToggle
import com.pridatra.gpscamera.R
import compose.bridge
import stamp.StampSetting
import theme.AppTextStyles

/** The label of each stamp setting. */
val StampSetting.label: Int
    get() = when (this) {
        // Each branch yields a resource id that stringResource resolves in the row, so the label
        // follows the device language.
        StampSetting.StampName -> R.string.setting_stamp_name
        StampSetting.DateFormat -> R.string.setting_date
        StampSetting.Location -> R.string.setting_location
        StampSetting.Compass -> R.string.setting_compass
        StampSetting.Coordinate -> R.string.setting_coordinate
        StampSetting.Altitude -> R.string.setting_altitude
        StampSetting.Map -> R.string.setting_map
        StampSetting.FontColor -> R.string.setting_font_color
        StampSetting.Background -> R.string.setting_background
        StampSetting.Alignment -> R.string.setting_alignment
    }

/** One settings row: its label and, for a shown/hidden field, a switch showing whether it shows. */
@Composable
fun OptionRowContent(item: StampSetting, selected: Boolean, onClick: () -> Unit) {
    // The whole row is the click target, so tapping the label has the same effect as tapping the
    // switch.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the switch leaves, which pushes the switch to
        // the end of the row.
        Text(stringResource(item.label), Modifier.weight(1f), style = AppTextStyles.textStyle(500, 14, null))
        // The switch forwards its change to onClick and drops the new value, so it only shows a
        // change once the caller passes a new selected.
        if (item.hasToggle) Switch(checked = selected, onCheckedChange = { onClick() })
    }
}

/** OptionRowContent in compiled form. */
@Suppress("UNCHECKED_CAST")
fun OptionRow(item: StampSetting, index: Int, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
    // A constant group key, so the runtime matches this group across recompositions.
    val c = composer.startRestartGroup(0x4f52)
    // The unchecked cast treats onClick as returning nothing; whatever it returns is discarded.
    bridge(c) { OptionRowContent(item, selected, onClick as () -> Unit) }
    // Restarts with the item, index and selection it captured, with bit 1 set in changed; index is
    // carried through restarts but not shown.
    c.endRestartGroup()?.updateScope { next, _ -> OptionRow(item, index, selected, onClick, next, changed or 1, defaults) }
}
