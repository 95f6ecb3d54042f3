/*
 * Base for drawable content. draw receives the target size, alpha and colour filter, and forwards
 * each to the subclass hooks only when it differs from the cached field. It then offsets the
 * drawing area by the difference between the scope size and the target size, runs onDraw, and
 * undoes the offset.
 */
package painter

import M.a_2
import R.V_2
import drawscope.DrawScope
import geometry.Size
import graphics.ColorFilter
import unit.LayoutDirection

abstract class Painter {

    @JvmField
    var paint: a_2? = null

    @JvmField
    var colorFilter: ColorFilter? = null

    @JvmField
    var alpha: Float = 1.0f

    abstract val intrinsicSize: Long

    @JvmField
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    abstract fun onDraw(drawScope: DrawScope)

    abstract fun setAlpha(alpha: Float)

    abstract fun setColorFilter(colorFilter: ColorFilter?)

    open fun onLayoutDirectionChanged(
        layoutDirection: LayoutDirection,
    ) {
    }

    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) = with(drawScope) {
        // Comparing against the cached field keeps subclasses from receiving repeated identical
        // updates.
        if (this@Painter.alpha != alpha) {
            this@Painter.setAlpha(alpha)
            this@Painter.alpha = alpha
        }

        if (this@Painter.colorFilter != colorFilter) {
            this@Painter.setColorFilter(colorFilter)
            this@Painter.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this@Painter.layoutDirection != layoutDirection) {
            this@Painter.onLayoutDirectionChanged(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }
        // Shrink the drawing area to the requested size.
        val translateLeft = Size.d(c()) - Size.d(size)
        val translateTop = Size.b(c()) - Size.b(size)

        (q0().c as V_2).C(0f, 0f, translateLeft, translateTop)

        // The finally block applies the negated offsets even when onDraw throws or is skipped, so
        // the scope receives the inverse call in every case.
        try {
            // Zero alpha, or a size with zero width or height, skips onDraw.
            if (alpha > 0.0f && Size.d(size) > 0.0f && Size.b(size) > 0.0f) {
                this@Painter.onDraw(drawScope)
            }
        } finally {
            (q0().c as V_2).C(
                -0f,
                -0f,
                -translateLeft,
                -translateTop
            )
        }
    }

}
