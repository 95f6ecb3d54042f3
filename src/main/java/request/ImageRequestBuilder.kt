/*
 * Collects a request's data, size resolver and transition factory, then build() turns them into a
 * coil ImageRequest. Each call to build starts a fresh coil builder from the current field values.
 */
package request

import android.content.Context
import coil.request.ImageRequest
import coil.size.SizeResolver
import coil.transition.Transition

/**
 * coil's ImageRequest.Builder with the fields the library code sets; the resolved-* fields are the
 * builder's caches, which build() computes afresh here.
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var sizeResolver: SizeResolver? = null
    var resolvedLifecycle: Any? = null
    var resolvedSizeResolver: Any? = null
    var resolvedScale: Any? = null
    var transitionFactory: Transition.Factory? = null

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data)
        // Each optional setting is applied only when it is non-null, so a null field keeps coil's
        // own default.
        sizeResolver?.let { builder.size(it) }
        transitionFactory?.let { builder.transitionFactory(it) }
        return builder.build()
    }
}
