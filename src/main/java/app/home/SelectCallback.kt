/*
 * Paints a rounded background rectangle into a draw scope that arrives as an untyped argument,
 * using either fixed black or the holder's colour with its current alpha.
 */
package app.home

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import homestate.HomeHolder

/**
 * The draw step HomeActionHandler kind 8 hands on: the stamp background, a rectangle with 12 dp
 * corners in black when firebaseEvent is set, otherwise in the holder's colour at its opacity.
 */
class SelectCallback(val homeHolder: HomeHolder, val firebaseEvent: Boolean) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope
        // The 12 dp radius is converted with the scope's own density, so it keeps the same
        // physical size on every screen.
        val radius = with(drawScope) { 12.dp.toPx() }
        val color = if (firebaseEvent) Color.Black
        else homeHolder.backgroundColor().copy(alpha = homeHolder.backgroundAlpha.floatValue)
        drawScope.drawRoundRect(color = color, cornerRadius = CornerRadius(radius, radius))
        return Unit
    }
}
