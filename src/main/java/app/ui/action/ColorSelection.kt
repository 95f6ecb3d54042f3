/*
 * Function objects for a colour palette cell. One selects the cell's colour in a shared state, or
 * checks it against that state; the other paints the swatch.
 */
package app.ui.action

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pridatra.gpscamera.domain.model.ColorDefault

/** A colour cell's callbacks: kind 0 selects the colour, any other kind tells whether it is the selected one. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ColorSelection(color: ColorDefault, selected: MutableState<*>, kind: Int): () -> Any = {
    if (kind == 0) {
        (selected as MutableState<Any?>).value = color.color
        Unit
    } else {
        selected.value == color.color
    }
}

/** A colour cell's swatch, painted behind its content. */
@Suppress("FunctionName")
fun ColorDrawAction(color: ColorDefault, kind: Int): (Any?) -> Unit = { (it as DrawScope).drawRect(color.color) }
