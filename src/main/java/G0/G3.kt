package G0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import compose.bridge

/** material3 Text in compiled form; here the text, modifier and style are passed on. */
object G3 {
    fun b(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: TextStyle, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = bridge(composer) { Text(text, modifier, style = style) }
}
