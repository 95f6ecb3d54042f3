/*
 * Runs one of many unrelated zero-argument bodies, chosen by an integer case index, and each body
 * casts the single captured value to the type it expects. Both the case index and the captured
 * value are vals set at construction, so a given instance runs the same body on every invoke. The
 * bodies include clearing node state, registering a file path under a shared lock, grouping
 * entries into a multi-valued map, and waking a frame awaiter. Others decode, sample, scale and
 * orient a bitmap, or walk hash-table metadata words to visit occupied slots.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import bd.C_2
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Several merged function bodies; [caseIndex] selects the one that runs on [invoke].
 */
class DispatchLambda(
    val capturedValue: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * A captured value of the wrong type for the selected case fails with ClassCastException at
     * the cast; there is no validation of the pairing.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val node = capturedValue as B0.n_2
            // Field A is cleared before the node reaches the three helper calls, which run in the
            // order shown; the body then returns true.
            node.A = null
            u1.f_2.n(node)
            u1.f_2.m(node)
            u1.f_2.l(node)
            true
        }
        1 -> {
            val file = (capturedValue as C2.I_2).a.invoke() as File
            // The absolute path is the registry key, so a relative File and its absolute form
            // collide as the same entry.
            val absolutePath = file.absolutePath
            // Checking and adding under the shared lock makes the test and the registration one
            // atomic step. Two threads cannot both pass the check for one path, and a second
            // registration of the same path throws IllegalStateException.
            synchronized(C2.I_2.k) {
                val activeFiles = C2.I_2.j_3
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }
        2 -> {
            u1.f_2.l(capturedValue as F0.b_2)
            Unit
        }
        3 -> (capturedValue as P1.b_2).o0(125)
        4 -> {
            val state = capturedValue as G0.t3_2
            // The callback runs only while the boolean state reads false, and a null callback is
            // skipped.
            if (!(state.m.value as Boolean)) {
                state.c?.invoke()
            }
            Unit
        }
        5 -> (capturedValue as I3.p_2).t.value as S3.i_2
        6 -> {
            val source = capturedValue as J0.q0_2
            // The entry count is the initial size. Keys pair a with b when b is non-null;
            // otherwise the key is a alone.
            val multiMap = g0.B_2(source.a.size)
            val entries = source.a
            val count = entries.size
            for (i in 0 until count) {
                val entry = entries[i] as J0.V_2
                var value: Any = entry
                val key: Any = if (entry.b != null) {
                    J0.U_2(entry.a, entry.b)
                } else {
                    entry.a
                }
                // A non-negative result is the slot of an existing key; a negative one encodes a
                // free slot for insertion.
                val index = multiMap.d(key)
                // a negative index means the key is not yet in the map
                val isNew = index < 0
                val existing: Any? = if (isNew) null else multiMap.c[index]
                // The first entry for a key is stored as itself. A second turns the stored value
                // into the list [first, second], and a third is appended to that list, so single
                // values and lists coexist in c.
                if (existing != null) {
                    value = if (existing is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val list = existing as MutableList<Any>
                        list.add(value)
                        list
                    } else {
                        mutableListOf(existing, value)
                    }
                }
                if (isNew) {
                    // Inverting the negative index recovers the free slot; for example, -6 becomes
                    // slot 5.
                    val slot = index.inv()
                    multiMap.b[slot] = key
                    multiMap.c[slot] = value
                } else {
                    multiMap.c[index] = value
                }
            }
            J0.e0_2(multiMap)
        }
        7 -> {
            val recomposer = capturedValue as J0.E0
            // The pending awaiter and the shutdown state are both read while the lock is held, so
            // they reflect one consistent moment.
            val awaiter = synchronized(recomposer.b) {
                val pending = recomposer.t()
                // Any state ordered at or below ShuttingDown aborts with a CancellationException
                // whose cause is the stored d.
                if ((recomposer.r.value as J0.y0_2) <= J0.y0_2.ShuttingDown) {
                    val cause = recomposer.d
                    val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    exception.initCause(cause)
                    throw exception
                }
                pending
            }
            // Resuming after the synchronized block keeps continuation code from running under the
            // lock; a null awaiter means nothing is waiting.
            awaiter?.resumeWith(Result.success(Unit))
            Unit
        }
        8 -> ((capturedValue as B.l0_2).c as View).context.getSystemService("input_method") as InputMethodManager
        // With fullEditor false, the connection is not treated as a full text editor.
        9 -> BaseInputConnection((capturedValue as J1.D_2).a, false)
        10 -> {
            val options = BitmapFactory.Options()
            val decoder = capturedValue as J3.e_2
            val imageSource = decoder.a
            val exceptionCatchingSource = J3.b_2(imageSource.c())
            val bufferedSource = P4.d_2.o(exceptionCatchingSource)
            // The first, bounds-only pass fills outWidth, outHeight, outMimeType and outConfig
            // without allocating pixels. It reads from bufferedSource.a(), while the full decode
            // later reads bufferedSource itself.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(C_2(bufferedSource.a()), null, options)
            // A read error recorded by the catching source is rethrown here instead of surfacing
            // only as odd bounds.
            exceptionCatchingSource.b?.let { throw it }
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            val ordinal = decoder.d.ordinal
            // Ordinal 0 never reads orientation. Ordinal 1 reads it only when the MIME type is
            // known and listed in J3.o_2.a, ordinal 2 reads it unconditionally, and any other
            // ordinal throws.
            val exifData: J3.k_2 = if (ordinal == 0) {
                J3.k_2.c
            } else if (ordinal == 1 && (outMimeType == null || !J3.o_2.a.contains(outMimeType))) {
                J3.k_2.c
            } else if (ordinal == 1 || ordinal == 2) {
                val exifInterface = J2.h_2(J3.l_2(C_2(bufferedSource.a())))
                val orientation = exifInterface.d(1, "Orientation")
                // These follow the standard EXIF orientation codes. For example, code 7 yields a
                // mirrored image plus a 90 degree turn, and code 3 yields a plain 180 degree turn.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationDegrees = when (exifInterface.d(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                J3.k_2(isFlipped, rotationDegrees)
            } else {
                throw La.n_2(0)
            }
            exceptionCatchingSource.b?.let { throw it }
            options.inMutable = false
            val requestOptions = decoder.b
            val colorSpace = requestOptions.c
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = requestOptions.h
            val rotation = exifData.b
            var preferredConfig: Bitmap.Config? = requestOptions.b
            val isFlipped = exifData.a
            // A flip or rotation is later drawn through a software Canvas, so a null or HARDWARE
            // config is replaced with ARGB_8888.
            if ((isFlipped || rotation > 0) && (preferredConfig == null || preferredConfig == Bitmap.Config.HARDWARE)) {
                preferredConfig = Bitmap.Config.ARGB_8888
            }
            // When g is set, JPEG output drops to RGB_565, which uses two bytes per pixel instead
            // of four and stores no alpha.
            if (requestOptions.g && preferredConfig == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                preferredConfig = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            // A source reporting RGBA_F16 keeps that config unless HARDWARE was chosen.
            options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                preferredConfig
            }
            val metadata = imageSource.b()
            val isResourceMetadata = metadata is J3.s_2
            val context = requestOptions.a
            val size = requestOptions.d
            // For resource images requested at original size, BitmapFactory itself scales from the
            // resource density to the display density, with no sampling.
            if (isResourceMetadata && size == T3.h_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (metadata as J3.s_2).Q0()
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // At 90 or 270 degrees the stored width and height are swapped, so targets
                        // are compared against the image as displayed.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = requestOptions.e
                        val dstWidth = if (size == T3.h_2.c) srcWidth else W3.f_2.e(size.a, scale)
                        val dstHeight = if (size == T3.h_2.c) srcHeight else W3.f_2.e(size.b, scale)
                        // Worked example: a 4000x3000 source with a 1000x1000 target gives ratios
                        // 4 and 3, which round down to powers of two as 4 and 2. Scale ordinal 0
                        // then takes 2, and ordinal 1 takes 4.
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSampleSize, heightSampleSize)
                            1 -> Math.max(widthSampleSize, heightSampleSize)
                            else -> throw La.n_2(0)
                        }
                        // A target larger than the source gives a ratio of 0, and highestOneBit(0)
                        // is 0, so the sample size is clamped to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sampleSizeDouble = sampleSize.toDouble()
                        // Continuing the example with sample size 2, the sampled image is
                        // 2000x1500, so widthScale is 0.5 and heightScale is about 0.667. Ordinal
                        // 0 picks about 0.667, and ordinal 1 picks 0.5.
                        val widthScale = dstWidth / (srcWidth / sampleSizeDouble)
                        val heightScale = dstHeight / (srcHeight / sampleSizeDouble)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw La.n_2(0)
                        }
                        // When f is set, scaling is capped at 1.0 so the sampled image is never
                        // enlarged.
                        if (requestOptions.f && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        options.inScaled = scaleFactor != 1.0
                        if (options.inScaled) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity.
                            // Pinning one side to Int.MAX_VALUE keeps the ratio precise; for
                            // example, a factor of 0.5 sets inTargetDensity from Int.MAX_VALUE *
                            // 0.5.
                            if (scaleFactor > 1.0) {
                                options.inDensity = ab.c_2.a(Int.MAX_VALUE / scaleFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = ab.c_2.a(Int.MAX_VALUE * scaleFactor)
                            }
                        }
                    } else {
                        // Non-positive reported bounds fall back to a full-size decode without
                        // scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // When decoding throws, bufferedSource is handed to R6.b_2.s together with the error
            // before the error is rethrown. On success, the same call receives null.
            val decoded: Bitmap? = try {
                BitmapFactory.decodeStream(C_2(bufferedSource), null, options)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    R6.b_2.s(bufferedSource, e)
                }
            }
            R6.b_2.s(bufferedSource, null)
            // Errors are checked again after the full decode, because a failed read may otherwise
            // show up only as a null or partial bitmap.
            exceptionCatchingSource.b?.let { throw it }
            checkNotNull(decoded) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }
            var bitmap: Bitmap = decoded
            // Matching the bitmap density to the display density means the BitmapDrawable built
            // from the same resources draws without extra density scaling.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    // The flip is applied before the rotation, and both pivot on the bitmap
                    // center.
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                // Worked example: a 90 degree turn of 400x300 about (200,150) maps the bounds to
                // left 50 and top -50. Translating by (-50, 50) moves the result to the origin, so
                // it fits a 300x400 target.
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                val left = bounds.left
                if (left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-left, -bounds.top)
                }
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, J3.n_2.a)
                // The original bitmap is recycled once it has been drawn into the new one, and the
                // new one takes its place.
                bitmap.recycle()
                bitmap = transformed
            }
            val drawable = BitmapDrawable(context.resources, bitmap)
            // The result is flagged whenever decoding either sampled or density-scaled the image.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            J3.h_2(drawable, isSampled)
        }
        11 -> capturedValue as O1.m_2
        12 -> {
            val holder = capturedValue as S0.b_2
            val saver = holder.b
            val value = holder.f
            // A null f throws IllegalArgumentException before the saver is called.
            requireNotNull(value) { "Value should be initialized" }
            saver.k(holder, value)
        }
        13 -> {
            // The outer loop repeats while T0.v_2.a returns true. The c flag turns a reentrant
            // pass on the same thread into a no-op, since the lock itself is reentrant.
            do {
                val observer = capturedValue as T0.v_2
                synchronized(observer.f) {
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopeMaps = observer.f
                            val size = scopeMaps.d
                            if (size > 0) {
                                val content = scopeMaps.b
                                var i = 0
                                do {
                                    val scopeMap = content[i] as T0.u_2
                                    val set = scopeMap.g
                                    val elements = set.b
                                    val metadata = set.a
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var word = metadata[groupIndex]
                                            // skip groups whose slots are all empty or deleted
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Each group holds eight slots, but the last group
                                                // holds seven. For groupIndex below lastIndex, the
                                                // inverted negative difference shifts down to 0,
                                                // giving 8; at lastIndex, inv(0) is -1, which shifts
                                                // down to 1, giving 7.
                                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    // A low byte below 128 marks an occupied slot, whose
                                                    // element sits at groupIndex * 8 + j; the word is
                                                    // then shifted to the next byte.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(groupIndex shl 3) + j]
                                                        scopeMap.a.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // set.b() runs after each map's occupied elements have been
                                    // passed to its a callback.
                                    set.b()
                                } while (++i < size)
                            }
                        } finally {
                            // The flag is reset in finally, so a throwing callback does not block
                            // later passes.
                            observer.c = false
                        }
                    }
                }
            } while (T0.v_2.a(capturedValue as T0.v_2))
            Unit
        }
        14 -> {
            val config = capturedValue as W2.x_2
            W2.N_2(config.a, config.v)
        }
        15 -> d7.b_2.g(capturedValue as Context)
        16 -> {
            val node = capturedValue as Z0.b_2
            var layer = node.r
            if (layer == null) {
                layer = Z0.i_2()
                node.r = layer
            }
            if (layer.c() == null) {
                layer.e((u1.f_2.t(node) as v1.x_2).graphicsContext)
            }
            layer
        }
        17 -> androidx.lifecycle.U_2.i(capturedValue as androidx.lifecycle.f0_2)
        18 -> {
            val fileSystem = capturedValue as cd.f_2
            val classLoader = fileSystem.b
            // Only resource roots with the file protocol are kept, each becoming a pair of
            // fileSystem.c and a path for that directory.
            val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    null
                } else {
                    fileSystem.c to I7.f_2.m(File(url.toURI()))
                }
            }
            // Manifest URLs locate jar files; anything that is not a jar:file URL, or that has no
            // "!" separator, is dropped.
            val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                if (!urlString.startsWith("jar:file:")) {
                    return@mapNotNull null
                }
                val separatorIndex = urlString.lastIndexOf("!")
                if (separatorIndex == -1) {
                    return@mapNotNull null
                }
                // Example: "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar",
                // dropping "jar:" and everything from the last "!".
                val jarUri = URI.create(urlString.substring(4, separatorIndex))
                // Each jar root is paired with cd.f_2.e, and the directory roots come first in the
                // combined list.
                com.facebook.applinks.b_2.w(fileSystem.c, I7.f_2.m(File(jarUri))) to cd.f_2.e
            }
            fileRoots + jarRoots
        }
        19 -> {
            (capturedValue as d.u_2).c()
            Unit
        }
        20 -> (capturedValue as i0.U_2).P0()
        21 -> {
            (capturedValue as i0.W_2).d()
            Unit
        }
        22 -> {
            val map = (capturedValue as i0.h0_2).k
            val values = map.c
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                // The walk stops at the first occupied value whose e() returns true; breaking the
                // labelled loop exits both loops at once.
                groups@ while (true) {
                    var word = metadata[groupIndex]
                    // skip groups whose slots are all empty or deleted
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // This uses the same slot count as the other metadata walk: 8 per group,
                        // and 7 in the last group.
                        val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val index = (groupIndex shl 3) + j
                                if ((values[index] as i0.W_2).e()) {
                                    break@groups
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
            Unit
        }
        23 -> {
            val state = capturedValue as i1.J_2
            val page = state.m
            val counter = state.j
            // The counter advances only while it still equals the page, so repeated calls for one
            // page raise it once. For example, page 3 with counter 3 moves the counter to 4, and a
            // second call then does nothing.
            if (page == counter.h()) {
                counter.i(counter.h() + 1)
            }
            Unit
        }
        24 -> {
            val state = capturedValue as j0.d0_2
            val animation = state.g
            // With no animation, h falls back to 0.
            state.h = if (animation != null) (animation.m.value as Number).toLong() else 0L
            Unit
        }
        25 -> {
            (capturedValue as j0.l_2).h = false
            Unit
        }
        26 -> {
            (capturedValue as k0.k_2).w.invoke()
            true
        }
        27 -> a1.d_2.A(capturedValue as k0.S_2)
        28 -> {
            val state = capturedValue as k0.u0_2
            var offset: Float? = null
            // An offset is produced only when t exceeds u and either the p0_2 state's a is not 1
            // or v is true; otherwise the result is null.
            if (state.t.h() > state.u.h() &&
                ((state.y.value as k0.p0_2).a != 1 || state.v.value as Boolean)
            ) {
                val current = state.t.h()
                offset = (state.Q0() + current).toFloat()
            }
            offset
        }
        else -> {
            // Every index from 29 upward, and any negative index, runs this body.
            val node = capturedValue as m0.v0_2
            val density = u1.f_2.h(node, v1.p0_2.f) as P1.b_2
            node.D.a = j0.w_2(R.V_2(density))
            Unit
        }
    }
}
