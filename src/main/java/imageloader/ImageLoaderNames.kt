/*
 * Builds coil component registries and image loaders from untyped lists and a mutable components
 * field.
 */
package imageloader

import coil.decode.Decoder
import coil.intercept.Interceptor

/**
 * coil's ComponentRegistry from its lists; the library code fills only interceptors and decoders,
 * and mappers, keyers and fetchers would need their data classes, which these lists don't carry.
 */
fun ComponentRegistry(
    interceptors: List<Any>, mappers: List<Any>, keyers: List<Any>, fetcherFactories: List<Any>, decoderFactories: List<Any>,
): coil.ComponentRegistry {
    val builder = coil.ComponentRegistry.Builder()
    // Each element is cast, so a wrong type in interceptors or decoderFactories throws
    // ClassCastException before the registry is built.
    interceptors.forEach { builder.add(it as Interceptor) }
    decoderFactories.forEach { builder.add(it as Decoder.Factory) }
    return builder.build()
}

/** coil's ImageLoader.Builder as the video cell uses it: components is the component registry. */
class ImageLoaderBuilder(private val context: android.content.Context) {
    @JvmField
    var components: coil.ComponentRegistry? = null

    fun build(): coil.ImageLoader {
        val builder = coil.ImageLoader.Builder(context)
        // If components was never set, coil's builder keeps its default registry.
        components?.let { builder.components(it) }
        return builder.build()
    }
}
