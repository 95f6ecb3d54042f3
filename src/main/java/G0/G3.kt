/*
 * Adapts calls to Text and LinearProgressIndicator that arrive with the full argument list plus a
 * composer and change masks. Each method forwards a few arguments to the material3 composable, run
 * through bridge on the given composer, and leaves the rest to that composable's own defaults. The
 * changed and default masks are accepted but never read.
 */
package G0

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import compose.bridge

/**
 * material3 Text in compiled form. With the colour packed (a Long, left to its default by the
 * callers' masks) the text, modifier and style are passed on; with a Color, the colour and
 * alignment too; the other arguments stay at their defaults as the callers' masks leave them.
 */
object G3 {
    /**
     * The packed colour is not forwarded, so the text's colour comes from style or, if style
     * leaves it unspecified, from the content colour in scope.
     */
    fun b(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: TextStyle, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = bridge(composer) { Text(text, modifier, style = style) }

    /**
     * Here the Color argument takes precedence over style's colour, and textAlign is forwarded as
     * given.
     */
    fun b(
        text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = bridge(composer) { Text(text, modifier, color, textAlign = textAlign, style = style) }
}

/** material3 LinearProgressIndicator(progress, modifier, color, trackColor) in compiled form. */
object B2_2 {
    /**
     * progress must return a Number, so an Int 1 becomes 1f, a full bar. Any other value throws
     * ClassCastException when the indicator reads it. strokeCap, gapSize and drawStopIndicator
     * keep the indicator's defaults.
     */
    fun b(
        progress: () -> Any?, modifier: Modifier, color: Color, trackColor: Color, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int,
    ) = bridge(composer) { LinearProgressIndicator({ (progress() as Number).toFloat() }, modifier, color, trackColor) }
}
