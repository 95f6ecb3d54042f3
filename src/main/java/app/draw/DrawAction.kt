/*
 * Casts its argument to DrawScope and returns Unit, so any other argument throws
 * ClassCastException before anything happens.
 */
package app.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw blocks picked by kind, each given the DrawScope of a drawWithCache. Only kind 5 is built
 * (SwitchedFunction case 4, which has no caller); nothing in the code says what it paints, so it
 * paints nothing.
 */
class DrawAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as DrawScope
        return Unit
    }
}
