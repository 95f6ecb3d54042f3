/*
 * Runs image requests through an interceptor chain and delivers the outcome to the request's
 * target. The constructor adds built-in mappers, keyers, fetchers and a decoder to the supplied
 * registry, and puts an EngineInterceptor after that registry's interceptors. executeRequest
 * applies default options, may wait for the lifecycle to start, shows a placeholder and resolves
 * the size. It then runs the chain on the request's interceptor dispatcher and passes success to
 * onSuccess or a transition, and failure to notifyError. Thrown errors other than cancellation
 * become an ErrorResult through the RequestService and follow the same error path.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.ComponentRegistry
import coil.EventListener
import coil.decode.BitmapFactoryDecoder
import coil.disk.DiskCache
import coil.fetch.AssetUriFetcher
import coil.fetch.BitmapFetcher
import coil.fetch.ByteBufferFetcher
import coil.fetch.ContentUriFetcher
import coil.fetch.DrawableFetcher
import coil.fetch.FileFetcher
import coil.fetch.HttpUriFetcher
import coil.fetch.ResourceUriFetcher
import coil.intercept.EngineInterceptor
import coil.intercept.Interceptor
import coil.intercept.RealInterceptorChain
import coil.key.FileKeyer
import coil.key.UriKeyer
import coil.map.ByteArrayMapper
import coil.map.FileUriMapper
import coil.map.HttpUrlMapper
import coil.map.ResourceIntMapper
import coil.map.ResourceUriMapper
import coil.map.StringMapper
import coil.memory.MemoryCache
import coil.request.BaseRequestDelegate
import coil.request.DefaultRequestOptions
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.RequestService
import coil.request.SuccessResult
import coil.target.Target
import coil.transition.NoneTransition
import coil.transition.TransitionTarget
import coil.util.ImageLoaderOptions
import coil.util.SystemCallbacks
import coil.util.awaitStarted
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * The disk cache and call factory go to HttpUriFetcher.Factory still wrapped in Lazy. The memory
 * cache's value is read only when a placeholder is looked up.
 */
class RealImageLoader(
    val context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<DiskCache?>,
    callFactoryLazy: Lazy<Call.Factory>,
    componentRegistry: ComponentRegistry,
    val options: ImageLoaderOptions
) {

    /**
     * Built in init from this loader and its SystemCallbacks. It is shared with EngineInterceptor
     * and also turns thrown errors into ErrorResult objects in executeRequest.
     */
    val requestService: RequestService

    val components: ComponentRegistry

    val interceptors: List<Interceptor>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> })
        val systemCallbacks = SystemCallbacks(this)
        requestService = RequestService(this, systemCallbacks)
        // The builder starts from a copy of componentRegistry and appends the built-ins, so
        // components already in that registry are listed ahead of them. Several entries share the
        // Uri type (two mappers, one keyer and four fetcher factories), and they keep the order of
        // these calls.
        components = ComponentRegistry.Builder(componentRegistry)
            .add(HttpUrlMapper(), HttpUrl::class.java)
            .add(StringMapper(), String::class.java)
            .add(FileUriMapper(), Uri::class.java)
            .add(ResourceUriMapper(), Uri::class.java)
            .add(ResourceIntMapper(), Int::class.javaObjectType)
            .add(ByteArrayMapper(), ByteArray::class.java)
            .add(UriKeyer(), Uri::class.java)
            .add(FileKeyer(options.addLastModifiedToFileCacheKey), File::class.java)
            .add(HttpUriFetcher.Factory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
            .add(FileFetcher.Factory(), File::class.java)
            .add(AssetUriFetcher.Factory(), Uri::class.java)
            .add(ContentUriFetcher.Factory(), Uri::class.java)
            .add(ResourceUriFetcher.Factory(), Uri::class.java)
            .add(DrawableFetcher.Factory(), Drawable::class.java)
            .add(BitmapFetcher.Factory(), Bitmap::class.java)
            .add(ByteBufferFetcher.Factory(), ByteBuffer::class.java)
            .add(BitmapFactoryDecoder.Factory(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy))
            .build()
        // EngineInterceptor is placed last, so every interceptor from the registry sees the
        // request before it does. The chain in executeRequest starts at index 0 of this list.
        interceptors = components.interceptors + EngineInterceptor(this, systemCallbacks, requestService)
        AtomicBoolean(false)
    }

    suspend fun executeRequest(
        request: ImageRequest,
        currentParameters: Int
    ): ImageResult {
        // Observes the request's lifecycle while the request runs.
        val requestDelegate = BaseRequestDelegate(request.lifecycle, coroutineContext.job)
        // Everything after this reads newRequest, but the lifecycle observer is attached to and
        // removed from the original request.
        val newRequest = request.newBuilder().defaults(defaults).build()
        val eventListener = EventListener.NONE
        try {
            // The catch block turns this exception into an ErrorResult and notifies the target, so
            // a request with no data still gets an error callback.
            if (newRequest.data == NullRequestData) {
                throw NullRequestDataException()
            }
            request.lifecycle.addObserver(requestDelegate)

            // Enqueued requests wait until the lifecycle is started.
            if (currentParameters == 0) {
                // For example, currentParameters 0 suspends here until the lifecycle is started,
                // while 1 or any other value carries on at once.
                newRequest.lifecycle.awaitStarted()
            }

            // The placeholder comes from the memory cache only when a cache exists, the request
            // has a placeholderMemoryCacheKey and the cache holds an entry for that key. If any of
            // these is missing, placeholderBitmap is null and the request's own placeholder is
            // used.
            val placeholderBitmap = memoryCacheLazy.value?.let { memoryCache ->
                newRequest.placeholderMemoryCacheKey?.let { key -> memoryCache[key] }
            }?.bitmap
            val placeholder = if (placeholderBitmap != null) {
                BitmapDrawable(newRequest.context.resources, placeholderBitmap)
            } else {
                newRequest.placeholder
            }
            newRequest.target?.onStart(placeholder)

            val size = newRequest.sizeResolver.size()

            // isPlaceholderCached is true only when the placeholder above came from the memory
            // cache.
            val result = withContext(newRequest.interceptorDispatcher) {
                RealInterceptorChain(
                    initialRequest = newRequest,
                    interceptors = interceptors,
                    index = 0,
                    request = newRequest,
                    size = size,
                    eventListener = eventListener,
                    isPlaceholderCached = placeholderBitmap != null
                ).proceed(newRequest)
            }

            when (result) {
                is SuccessResult -> {
                    val target = newRequest.target
                    // Transitions run only for targets that accept them; other targets, and a
                    // NoneTransition, get the image directly.
                    if (target is TransitionTarget) {
                        val transition = result.request.transitionFactory.create(target, result)
                        if (transition !is NoneTransition) {
                            transition.transition()
                        } else {
                            target.onSuccess(result.drawable)
                        }
                    } else {
                        target?.onSuccess(result.drawable)
                    }
                }
                is ErrorResult -> notifyError(result, newRequest.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown rather than reported as an error result. The finally block
            // still removes the observer.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = requestService.errorResult(newRequest, throwable)
            notifyError(result, newRequest.target, eventListener)
            return result
        } finally {
            // This runs on success, error and cancellation alike, so the delegate is detached when
            // this call ends.
            request.lifecycle.removeObserver(requestDelegate)
        }
    }

    /**
     * Plays the error transition on the target. Targets that are not a TransitionTarget, and a
     * NoneTransition, get the error image directly.
     */
    fun notifyError(
        result: ErrorResult,
        target: Target?,
        eventListener: EventListener
    ) {
        if (target is TransitionTarget) {
            val transition = result.request.transitionFactory.create(target, result)
            if (transition !is NoneTransition) {
                transition.transition()
            } else {
                target.onError(result.drawable)
            }
        } else {
            // A null target is skipped, and the result still reaches the caller through
            // executeRequest's return value.
            target?.onError(result.drawable)
        }
    }
}
