package imageloader

import coil.decode.Decoder
import coil.intercept.Interceptor

typealias ImageLoader = coil.ImageLoader

/**
 * coil's ComponentRegistry from its lists; the library code fills only interceptors and decoders,
 * and mappers, keyers and fetchers would need their data classes, which these lists don't carry.
 */
fun ComponentRegistry(
    interceptors: List<Any>, mappers: List<Any>, keyers: List<Any>, fetcherFactories: List<Any>, decoderFactories: List<Any>,
): coil.ComponentRegistry {
    val builder = coil.ComponentRegistry.Builder()
    interceptors.forEach { builder.add(it as Interceptor) }
    decoderFactories.forEach { builder.add(it as Decoder.Factory) }
    return builder.build()
}

/** coil's ImageLoader.Builder as the video cell uses it: d = the component registry, e() = build. */
class ImageLoaderBuilder(private val context: android.content.Context) {
    @JvmField
    var d: coil.ComponentRegistry? = null

    fun e(): ImageLoader {
        val builder = coil.ImageLoader.Builder(context)
        d?.let { builder.components(it) }
        return builder.build()
    }
}
