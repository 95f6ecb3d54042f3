/*
 * Draws the home header as a padded, full-width row of text tabs, one per HomeTab entry in
 * declaration order, spaced 16 dp apart. The entry equal to tab is drawn in the primary colour and
 * the others in grey. Tapping any tab, the selected one included, passes that entry to onTab. The
 * body is composed through bridge with the given composer.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifier.appClickable
import app.theme.Primary
import app.theme.textStyle
import app.ui.tabs.HomeTab
import compose.bridge

object HomeHeader {
    /** The home header (compiled form): the tabs, the selected one marked. */
    @Suppress("UNCHECKED_CAST")
    fun Content(tab: HomeTab, onTab: Function1<*, *>, onTap: Function0<*>, composer: Composer, changed: Int) = bridge(composer) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            for (entry in HomeTab.entries) {
                Text(
                    entry.name,
                    Modifier.appClickable { (onTab as (Any?) -> Any?)(entry) },
                    color = if (entry == tab) Primary else androidx.compose.ui.graphics.Color.Gray,
                    style = textStyle(600, 16),
                )
            }
        }
    }
}
