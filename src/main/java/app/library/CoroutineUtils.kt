/*
 * Collects standalone helpers: lazy annotation wrappers, optional class loading, a channel
 * factory, a list composable, future awaiting, index validation and Kotlin metadata reading. Most
 * helpers are independent of one another. SubList relies on the index checks here to validate its
 * bounds. readKotlinMetadata passes each class annotation to a visitor, which gathers kind,
 * version, data and strings, and then turns them into a header.
 */
package app.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.media.provideLocalState
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ExecutionException

fun LazyContext.lazyAnnotations(annotationsOwner: AnnotationsOwner): LazyAnnotations {
    return LazyAnnotations(this, annotationsOwner, false)
}

/**
 * initialize is false, so loading does not run the class's static initializers, and a missing
 * class yields null instead of an exception.
 */
fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? {
    return try {
        java.lang.Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}

object CoroutineUtils {
    /**
     * Combines a capacity constant and an overflow policy into a channel. For example, capacity 10
     * with DROP_OLDEST gives ConflatedChannel(10, DROP_OLDEST), while capacity 10 with SUSPEND
     * gives BufferedChannel(10).
     */
    fun createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): BufferedChannel<Any?> = when (capacity) {
        Channel.RENDEZVOUS -> {
            // A rendezvous channel has no buffer to drop from, so a non-suspending policy switches
            // to a one-slot ConflatedChannel that uses that policy.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(Channel.RENDEZVOUS)
            else
                ConflatedChannel(1, onBufferOverflow)
        }
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED) // ignores onBufferOverflow: it has buffer, but it never overflows
        Channel.CONFLATED -> {
            // CONFLATED already means keeping only the latest value, so any explicit policy other
            // than SUSPEND fails with IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            else
                ConflatedChannel(1, onBufferOverflow)
        }
        else -> {
            when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> BufferedChannel(capacity)
                else -> ConflatedChannel(capacity, onBufferOverflow)
            }
        }
    }

    @Composable
    fun LazyListContent(
        state: ListState,
        modifier: Modifier,
        spec: ListSpec,
        function: LazyListScope.(Any?) -> Any?
    ) {
        // The list state is remembered across recompositions before the layout content is handed
        // to the local-state provider.
        val currentState = rememberListState(state)
        provideLocalState(
            LazyListLayoutContent(spec, modifier, function, currentState)
        )
    }

    /**
     * A finished future returns its result without suspending. Only this fast path unwraps
     * ExecutionException to throw its cause. A pending future suspends until the listener resumes
     * the continuation, and a cancellation handler built from the future is registered.
     */
    suspend fun <T> awaitFuture(future: TaskFuture<T>): T {
        try {
            if (future.isDone) {
                return getUninterruptibly(future)
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return suspendCancellableCoroutine { continuation ->
            future.addListener(FutureListener(5, future, continuation), DirectExecutor)
            continuation.invokeOnCancellation(CancelFutureOnCancel(future, 17))
        }
    }

    /**
     * Valid indices run from 0 to size - 1. For size 3, index 3 fails here but passes
     * checkPositionIndex, which also accepts the end position.
     */
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are checked before ordering. For size 5, (0, 6) throws IndexOutOfBoundsException and
     * (2, 1) throws IllegalArgumentException. An empty range such as (5, 5) passes.
     */
    fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        require(fromIndex <= toIndex) { "fromIndex: $fromIndex > toIndex: $toIndex" }
    }

    /**
     * Returns null when no kind or version array was found. It also returns null for class,
     * file-facade and multifile-part kinds that have a compatible version but no data.
     */
    fun readKotlinMetadata(klass: Class<*>): KotlinClassMetadataHolder? {
        val visitor = MetadataVisitor()

        for (annotation in klass.declaredAnnotations) {
            val annotationType = annotation.annotationClass.java
            val annotationClassId = ClassIdMapping.classIdOf(annotationType)
            val annotationClassFqName = annotationClassId.toFqName()

            val annotationVisitor: AnnotationArgumentVisitor? = when {
                annotationClassFqName == KotlinMetadataFqNames.METADATA ->
                    MetadataArgumentsVisitor(visitor, 16)
                annotationClassFqName == KotlinMetadataFqNames.METADATA_FILE ->
                    MetadataAnnotationVisitor(visitor, 0)
                // Kind lookup from other annotations happens only while no kind is set, so the
                // first matching annotation decides the kind.
                !MetadataVisitor.IGNORE_KIND_LOOKUP && visitor.kind == null -> {
                    val entry = MetadataVisitor.KINDS_BY_CLASS_ID[annotationClassId]
                    if (entry != null) {
                        visitor.kind = entry
                        MetadataAnnotationVisitor(visitor, 1)
                    } else null
                }
                else -> null
            }

            if (annotationVisitor != null) {
                AnnotationReader.visitAnnotation(annotationVisitor, annotation, annotationType)
            }
        }


        val jvmMetadataVersion = JvmMetadataVersion.LATEST
        val header = run {
            if (visitor.kind == null || visitor.versionArray == null)
                return@run null
            val versionArray = visitor.versionArray!!
            // Bit 8 of extraInt marks the version as strict when checking compatibility.
            val isStrict = (visitor.extraInt and 8) != 0
            val metadataVersion = JvmMetadataVersion(versionArray, isStrict)
            // An incompatible version does not abort reading. Its data moves into
            // incompatibleData, and a header is still built.
            if (!metadataVersion.isCompatible(jvmMetadataVersion)) {
                visitor.incompatibleData = visitor.data
                visitor.data = null
            } else if (visitor.kind == KotlinClassKind.CLASS || visitor.kind == KotlinClassKind.FILE_FACADE || visitor.kind == KotlinClassKind.MULTIFILE_CLASS_PART) {
                if (visitor.data == null) {
                    return@run null
                }
            }
            val encodedStrings = visitor.encodedStrings
            if (encodedStrings != null) {
                StringTableCodec.decode(encodedStrings)
            }
            KotlinClassHeader(visitor.kind, metadataVersion, visitor.data, visitor.incompatibleData, visitor.strings, visitor.extraString, visitor.extraInt)
        } ?: return null

        return KotlinClassMetadataHolder(klass, header)

    }
}
