/*
 * Runs material3 Text inside the given composer; a null modifier becomes the empty Modifier.
 */
package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import compose.bridge

/** material3 Text in compiled form; of the defaulted arguments only modifier, colour and style are read. */
object Texts {
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = bridge(composer) {
        // When defaults has bit value 4 set, Color.Unspecified lets the style's colour apply. When
        // that bit is clear, color is cast to Color, so defaults 0 uses the passed colour.
        Text(
            text,
            modifier ?: Modifier,
            color = if (defaults and 4 == 0) color as Color else Color.Unspecified,
            style = style,
        )
    }
}
