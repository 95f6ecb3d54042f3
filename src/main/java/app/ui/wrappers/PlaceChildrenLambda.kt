package app.ui.wrappers

import measure.Placeable
import measure.PlacementScope

/**
 * Places two placeables, the first at (startX, startY), then the second at (endX, endY).
 */
class PlaceChildrenLambda(
    val placeableA: Placeable,
    val startX: Int,
    val startY: Int,
    val placeableB: Placeable,
    val endX: Int,
    val endY: Int
) : Function1<Any?, Unit> {

    /**
     * The same scope places both children, A before B, each at its own fixed offset.
     */
    override fun invoke(arg: Any?) {
        PlacementScope.placeRelative(arg as PlacementScope, placeableA, startX, startY)
        PlacementScope.placeRelative(arg, placeableB, endX, endY)
    }
}
