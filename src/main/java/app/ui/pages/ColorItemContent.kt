/*
 * Draws the colour grid's round swatches: the item callback looks up the palette entry at the
 * index and ColorCell draws it. ColorDefaultState on the shared state decides both the look and
 * the tap. Called with 1 it gives the selected flag as a Boolean, and called with 0 it runs on
 * click.
 */
package app.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.action.ColorDefaultState
import com.pridatra.gpscamera.domain.model.ColorDefault
import compose.bridge

/** A cell of the colour grid: the palette colour at its index, ringed when the state holds it; a tap picks it. */
class ColorItemContent(
    private val entries: List<ColorDefault>,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must be an Int within entries, or this throws ClassCastException or
        // IndexOutOfBoundsException.
        val entry = entries[index as Int]
        bridge(composer as Composer) { ColorCell(entry, state) }
        return Unit
    }
}

@Composable
private fun ColorCell(entry: ColorDefault, state: MutableState<Any?>) {
    val selected = ColorDefaultState(entry, state, 1).invoke() as Boolean
    // Clipping comes before background and border, so both stay circular. Selected cells get a 3
    // dp ring and the others 1 dp, and the entry's name is the test tag.
    androidx.compose.foundation.layout.Box(
        Modifier.padding(4.dp).aspectRatio(1f).clip(CircleShape).background(entry.color)
            .border(if (selected) 3.dp else 1.dp, if (selected) Color(0xFF1565C0) else Color(0xFFE0E0E0), CircleShape)
            .clickable { ColorDefaultState(entry, state, 0).invoke() }
            .testTag(entry.name),
    )
}
