package size

import coil.size.SizeResolver

typealias Size = coil.size.Size
typealias PixelDimension = coil.size.Dimension.Pixels

/** A size resolver that always answers the given size. */
fun FixedSizeResolver(size: Size): SizeResolver = SizeResolver(size)
