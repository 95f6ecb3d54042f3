/*
 * Places one placeable into a PlacementScope in one of three ways, chosen by kind: centered within
 * an x by y area, at (x, y) with a layer, or at (x, y) directly.
 */
package app.ui.wrappers

import measure.Placeable
import measure.PlacementScope
import numbers.MathHelper

class PlaceLambda(
    val placeable: Placeable,
    val x: Int,
    val y: Int,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Fixes kind 0, so x and y are the size of the centering area.
     */
    constructor(x: Int, y: Int, placeable: Placeable) : this(placeable, x, y, 0)

    override fun invoke(arg: Any?) {

        if(kind == 0) {
            arg as PlacementScope
            // Centers the placeable within an area of x by y.
            val offsetX = (x - placeable.width) / 2f
            // Example: a 100 by 50 area holding a 40 by 20 placeable gives (30, 15).
            val centerX = MathHelper.roundToInt(offsetX)
            val centerY = MathHelper.roundToInt((y - placeable.height) / 2f)
            PlacementScope.place(arg, placeable, centerX, centerY)
        } else if(kind == 1) {
            arg as PlacementScope
            PlacementScope.placeWithLayer(arg, placeable, x, y)
        } else {
            arg as PlacementScope
            PlacementScope.place(arg, placeable, x, y)
        }

    }
}
