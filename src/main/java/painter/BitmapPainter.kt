/*
 * Draws a rectangular region of an ImageBitmap as a Painter. The constructor checks the packed
 * source offset and size against the bitmap. setAlpha and setColorFilter, which the base draw
 * calls on change, store values that onDraw hands to DrawScope.Y together with the region and the
 * filter quality. Equality and hashing use only the image, the region and the filter quality, not
 * alpha or the colour filter.
 */
package painter

import R6.b_2
import app.common.ComposeRecomposer
import c1.K_2
import drawscope.DrawScope
import geometry.Size
import graphics.ColorFilter
import graphics.ImageBitmap
import unit.IntOffset
import unit.IntSize

/**
 * srcOffset and srcSize each pack two 32-bit ints into one Long, with the first component in the
 * high half.
 */
class BitmapPainter(
    val image: ImageBitmap,
    val srcOffset: Long,
    val srcSize: Long
) : Painter() {
    var colorFilter2: ColorFilter? = null
    val packedSize: Long
    var filterQuality: Int
    var alpha2: Float = 1f

    init {
        // Starts at 1, which toString reports as Low.
        filterQuality = 1
        // Example: srcSize = (100L shl 32) or 50L gives width 100 and height 50.
        val width = (srcSize shr 32).toInt()
        val height = (srcSize and 0xffffffffL).toInt()
        // The source rectangle must lie inside the bitmap.
        if (!((srcOffset shr 32).toInt() >= 0 && (srcOffset and 0xffffffffL).toInt() >= 0
                    && width >= 0 && height >= 0 && width <= image.bitmap.width && height <= image.bitmap.height
                    )
        ) {
            // Any negative offset or size component, or a size wider or taller than the bitmap,
            // throws IllegalArgumentException.
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        packedSize = srcSize
        alpha2 = 1.0f
    }

    override fun setAlpha(alpha: Float) {
        alpha2 = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        colorFilter2 = colorFilter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BitmapPainter) {
            return false
        }
        val otherPainter = other
        val otherImage = otherPainter.image
        if (image != otherImage) {
            return false
        }
        if (!IntOffset.a(srcOffset, otherPainter.srcOffset)) {
            return false
        }
        if (!IntSize.b(srcSize, otherPainter.srcSize)) {
            return false
        }
        if (!K_2.t(filterQuality, otherPainter.filterQuality)) {
            return false
        }
        return true
    }

    override val intrinsicSize: Long
        get() = b_2.j0(packedSize)

    /**
     * Uses the same four fields as equals, so painters that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = ComposeRecomposer.combineHash(result, 31, srcOffset)
        result = ComposeRecomposer.combineHash(result, 31, srcSize)
        return filterQuality.hashCode() + result
    }

    override fun onDraw(drawScope: DrawScope) {
        // The destination comes from the scope's c() value, with each component rounded by
        // Math.round; for example, 99.5 becomes 100.
        val xInt = Math.round(Size.d(drawScope.c()))
        val yInt = Math.round(Size.b(drawScope.c()))
        val size = b_2.g(xInt, yInt)
        val alpha = alpha2
        val colorFilter = colorFilter2
        val filterQuality = filterQuality
        val srcOffset = srcOffset
        val srcSize = srcSize
        DrawScope.Y(
            drawScope,
            image,
            srcOffset,
            srcSize,
            size,
            alpha,
            colorFilter,
            filterQuality,
            328
        )
    }

    override fun toString(): String {
        val sb = StringBuilder("BitmapPainter(image=")
        sb.append(image)
        sb.append(", srcOffset=")
        sb.append((IntOffset.d(srcOffset)))
        sb.append(", srcSize=")
        sb.append((IntSize.e(srcSize)))
        sb.append(", filterQuality=")
        val filterQuality = filterQuality
        // Values 0 to 3 map to None, Low, Medium and High; any other value prints Unknown.
        sb.append(
            if (K_2.t(
                    filterQuality,
                    0
                )
            ) "None" else if (K_2.t(
                    filterQuality,
                    1
                )
            ) "Low" else if (K_2.t(
                    filterQuality,
                    2
                )
            ) "Medium" else if (K_2.t(
                    filterQuality,
                    3
                )
            ) "High" else "Unknown"
        )
        sb.append(')')
        return sb.toString()
    }
}
