/*
 * Wraps material3 Text so callers must set colour, size, weight and alignment explicitly instead
 * of passing a TextStyle.
 */
package app.ui.wrappers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** A text in the given colour, size, weight and alignment. */
@Composable
fun StyledText(modifier: Modifier, text: String, color: Color, fontSize: TextUnit, fontWeight: FontWeight, textAlign: TextAlign) {
    // Named arguments leave every other Text parameter, such as style and maxLines, at its
    // default.
    Text(text, modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)
}
