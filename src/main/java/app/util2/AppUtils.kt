package app.util2

import G0.B2_2
import G0.G3
import J0.b1_2
import J0.f0_2
import J0.n_2
import J0.r_2
import J0.s_2
import actions.InvokeAction
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c1.K_2
import com.facebook.internal.N_2
import com.revenuecat.purchases.CustomerInfo
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import pro.ContentSectionRestart
import pro.ProFeature
import pro.ProScreenBody
import pro.ProScreenHeader
import pro.ProScreenRestart
import pro.SubscriptionContentRestart
import pro.SubscriptionDetailText
import progress.ProgressProvider
import theme.AppColors
import theme.AppTypography
import tracking.ScreenTracker
import viewmodel.ProViewModel

object AppUtils {
    @JvmField
    var maxDepth = 10

    @JvmField
    var maxCount = 10

    @JvmField
    var maxItems = 10

    @JvmField
    var maxRetries = 10

    @JvmField
    var ownerRegistry: c1.q_2? = null

    @JvmField
    var composerState: c1.g_2? = null

    @JvmField
    var rendererCache: e1.b_2? = null

    @JvmField
    var adapterFactory: p4.b_2? = null
}

/**
 * An absent key gives null instead of the exception getString throws.
 */
fun optStringOrNull(name: String, json: JSONObject): String? = if (json.has(name)) {
    json.getString(name)
} else {
    null
}

fun getDefaultName(): Mb.f_2 = mb.a_2.e

/**
 * Function type arguments are ordered as context receivers, extension receiver, parameters, then
 * return type. Example: one context receiver, an extension receiver and arguments [C, R, P1, P2,
 * Ret] give fromIndex 2 and the result [P1, P2].
 */
fun getValueParameterTypes(type: dc.z): List<*> {
    isFunctionTypeOf(type)
    val list = type.o()
    val m2 = getContextReceiverCount(type)
    val fromIndex = (if (hasExtensionReceiver(type)) 1 else 0) + m2
    return list.subList(fromIndex, list.size - 1)
}

/**
 * The return type is always the last type argument.
 */
fun getReturnType(type: dc.z): dc.z {
    isFunctionTypeOf(type)
    return (type.o().last() as dc.W_2).b()
}

/**
 * Yields null in four cases: the annotation is missing, it has other than exactly one argument,
 * that argument is not a string, or the string fails Mb.f_2.f.
 */
fun getFqNameFromAnnotation(type: dc.z): Mb.f_2? {
    val b = type.annotations.d(
        kb.m_2.r,
    )
    return if (b != null) {
        ((b.a().values.singleOrNull() as? Rb.w_2)?.a as String?)
            ?.takeIf { Mb.f_2.f(it) }
            ?.let { Mb.f_2.e(it) }
    } else {
        null
    }
}

/**
 * Returns null for anything but a class descriptor that passes kb.h_2.H. It is also null when the
 * name fails fqName.d() or is empty, or when the lookup finds no match.
 */
fun getKotlinClassId(descriptor: nb.i_2): lb.k_2? {
    if (descriptor !is nb.f_2) {
        return null
    }
    if (!kb.h_2.H(descriptor)) {
        return null
    }
    val fqName = Tb.e_2.h(descriptor)
    var kind: lb.k_2? = null
    if (fqName.d() && !fqName.a.isEmpty()) {
        val kinds = lb.m_2.c
        val packageFqName = fqName.g().e()
        val className = fqName.f().b()
        val match = kinds.a(packageFqName, className)
        if (match != null) {
            kind = match.a
        }
    }
    return kind
}

/**
 * A class classifier is its own erasure. A type parameter erases to its first class bound, or
 * failing that its first bound, or Any when it has no bounds. Any other classifier throws.
 */
fun classifierErasure(classifier: eb.e_2): eb.d_2 {
    if (classifier !is eb.d_2) {
        if (classifier !is eb.z) {
            throw hb.t0_2("Cannot calculate JVM erasure for type: $classifier")
        }
        val upperBounds = (classifier as hb.r0_2).c.invoke() as List<eb.y_2>
        // Prefer the first bound that is a class, not an interface or annotation
        val bound = upperBounds.firstOrNull { type ->
            val classDescriptor = (type as hb.q0_2).b.r().k() as? nb.f_2
            classDescriptor != null &&
                classDescriptor.e() != nb.g_2.INTERFACE &&
                classDescriptor.e() != nb.g_2.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()
        return if (bound != null) typeErasure(bound) else kotlin.jvm.internal.J_2.a.b(Any::class.java)
    }
    return classifier
}

/**
 * Throws when the type has no classifier.
 */
fun typeErasure(type: eb.y_2): eb.d_2 =
    type.e()?.let { classifierErasure(it) }
        ?: throw hb.t0_2("Cannot calculate JVM erasure for type: $type")

/**
 * A missing signature extension yields null. For a field, the result comes from the field
 * signature lookup. For a synthetic method, there is a result only when bit 2 of the signature
 * flags is set. Everything else yields null.
 */
fun findPropertySignature(
    proto: Hb.H_2,
    nameResolver: Jb.f_2,
    typeTable: J0.s0_2,
    field: Boolean,
    syntheticMethod: Boolean,
    requireHasFieldFlag: Boolean,
): Fb.x_2? {
    val f = android.support.v4.media.session.b_2.E(proto, Kb.l_2.d) as Kb.f_2? ?: return null

    return if (field) {
        Lb.h_2.b(proto, nameResolver, typeTable, requireHasFieldFlag)?.let {
            m1.c_2.m(it)
        }
    } else if (syntheticMethod && (f.c and 2) == 2) {
        val c = f.f
        Fb.x_2(
            A0.J_2.f(nameResolver.getString(c.d), nameResolver.getString(c.f))
        )
    } else {
        null
    }
}

/**
 * Expects an int flag before the payload: 0 means null, and any other value means an object
 * follows. The writer must use the same layout.
 */
fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? = if (parcel.readInt() != 0) {
    creator.createFromParcel(parcel)
} else {
    null
}

/**
 * The callback sees the node first. Children are visited only when it answers ContinueTraversal.
 */
fun traverseNode(node: u1.r0_2, function: Function1<u1.r0_2, u1.q0_2>) {
    if (function.invoke(node) == u1.q0_2.ContinueTraversal) {
        u1.f_2.w(node, function)
    }
}

fun intEquals(x: Int, y: Int): Boolean = x == y

/**
 * Mask bit 8 forces field to false and bit 0x10 forces syntheticMethod to false.
 * requireHasFieldFlag is always true here.
 */
fun findPropertySignatureDefault(
    h: Hb.H_2,
    f: Jb.f_2,
    s: J0.s0_2,
    field: Boolean,
    syntheticMethod: Boolean,
    mask: Int,
): Fb.x_2? = findPropertySignature(
    h,
    f,
    s,
    if ((mask and 8) != 0) false else field,
    if ((mask and 0x10) != 0) false else syntheticMethod,
    true,
)

fun scheduleDelayed(
    timeMillis: Long,
    runnable: Runnable,
    context: CoroutineContext,
): uc.T_2 = uc.H_2.a.j(timeMillis, runnable, context)

/**
 * Only the null key is used. The key is dropped once its list empties, so the map never holds an
 * empty list. A later call then returns null instead of throwing on an empty list.
 */
fun pollFirstFromMap(map: MutableMap<Any?, MutableList<Any?>>): Any? {
    val list = map[null]
    val removeFirst = list?.removeFirst()
    if (list?.isEmpty() == true) {
        map.remove(null)
    }
    return removeFirst
}

/**
 * Here to is a length, not an end index. Example: from = 2, to = 3 compares slots 2, 3 and 4 with
 * the list. A size mismatch returns false at once. The caller must keep from + to within the
 * array.
 */
fun Array<Any?>.rangeEqualsList(from: Int, to: Int, list: List<*>): Boolean {
    if (to != list.size) {
        return false
    } else {
        for (i in 0 until to) {
            if (this[from + i] != list[i]) {
                return false
            }
        }
    }
    return true
}

/**
 * Unlike the functions around it, to is an exclusive end index here.
 */
fun Array<Any?>.clearRange(from: Int, to: Int) {
    for (i in from until to) {
        this[i] = null
    }
}

/**
 * to counts elements starting at from. The capacity allows three characters per element plus the
 * brackets.
 */
fun Array<Any?>.arrayToString(from: Int, to: Int, collection: Collection<*>): String {
    val sb: StringBuilder = StringBuilder(to * 3 + 2)
    sb.append("[")
    for (i in 0 until to) {
        if (i > 0) {
            sb.append(", ")
        }
        val element: Any? = this[from + i]
        // An element that is the collection itself prints a placeholder, which avoids endless
        // recursion through toString.
        if (element !== collection) {
            sb.append(element)
        } else {
            sb.append("(this Collection)")
        }
    }
    sb.append("]")
    return sb.toString()
}

fun bindHandler(e: Y0.e_2, t: Y.t_2) {
    e.O0(t)
    e.Q0(t)
}

/**
 * A null handler gives null instead of a proxy. The proxy is defined in this class's class loader.
 */
fun <T> createProxy(c: Class<T>, handler: InvocationHandler?): T? = if (handler == null) null else c.cast(
    Proxy.newProxyInstance(
        AppUtils::class.java.classLoader,
        arrayOf<Class<*>>(c),
        handler,
    ),
)

fun isFlagB(j: Ob.j): Boolean = j.i().b

fun isFlagC(j: Ob.j): Boolean = j.i().c

/**
 * The boolean state is created once and kept across recompositions. The entry holding source is
 * rebuilt on first composition and whenever source changes.
 */
fun rememberLatestBoolean(source: o0.j, composer: n_2, changed: Int): f0_2 {
    val r = composer as r_2
    var l: Any? = r.L()
    val a = J0.m_2.a
    if (l === a) {
        l = s_2.Q(false)
        r.g0(l)
    }
    val f0 = l as f0_2
    // Bits of changed can say outright that source changed. When they leave it uncertain, the
    // composer compares source with the stored value.
    val z2: Boolean = (((changed and 0xe) xor 6) > 4 && r.f(source)) || (changed and 6) == 4
    var l2: Any? = r.L()
    if (z2 || l2 === a) {
        l2 = o0.f_2(source, f0, null)
        r.g0(l2)
    }
    s_2.f(r, source, l2 as Function2<Any?, Any?, Any?>)
    return f0
}

/**
 * Clamps each axis on its own, with (a, b) as the top-left and (c, d) as the bottom-right.
 * Example: (-5, 30) in bounds (0, 0, 100, 20) gives (0, 20).
 */
fun coerceOffsetIn(offset: Long, bounds: b1.d_2): Long {
    val x: Float
    if (b1.c_2.d(offset) < bounds.a) {
        x = bounds.a
    } else if (b1.c_2.d(offset) > bounds.c) {
        x = bounds.c
    } else {
        x = b1.c_2.d(offset)
    }
    val y: Float
    if (b1.c_2.e(offset) < bounds.b) {
        y = bounds.b
    } else if (b1.c_2.e(offset) > bounds.d) {
        y = bounds.d
    } else {
        y = b1.c_2.e(offset)
    }
    return G.t_2.h(x, y)
}

/**
 * Both the function type check and the extension annotation are required.
 */
fun hasExtensionReceiver(type: dc.z): Boolean = isFunctionTypeOf(type) &&
    type.annotations.d(kb.m_2.p) != null

/**
 * The extension receiver sits right after the context receivers, at index m.
 */
fun getExtensionReceiverType(type: dc.z): dc.z? {
    isFunctionTypeOf(type)
    if (type.annotations.d(kb.m_2.p) != null) {
        val m: Int = getContextReceiverCount(type)
        return (type.o()[m] as dc.W_2).b()
    } else {
        return null
    }
}

/**
 * No annotation means no context receivers. Otherwise the count is stored as a number argument, in
 * the form createFunctionType writes it.
 */
fun getContextReceiverCount(type: dc.z): Int {
    val b = type.annotations.d(
        kb.m_2.q,
    ) ?: return 0
    val value = b.a().getValue(kb.n_2.e) as Rb.g_2
    return ((value as Rb.k_2).a as Number).toInt()
}

/**
 * Accepts either of the two kinds. isFunctionKType and isKFunctionTypeOf each test only one of
 * them.
 */
fun isFunctionTypeOf(type: dc.z): Boolean {
    val descriptor = type.r().k() ?: return false
    return when (getKotlinClassId(descriptor)) {
        lb.g_2.c, lb.j.c -> true
        else -> false
    }
}

fun newUnsupportedError(message: String): Rb.j = Rb.j(message)

fun isFunctionKType(d: dc.D_2): Boolean {
    val descriptor = d.r().k()
    return (if (descriptor != null) getKotlinClassId(descriptor) else null) == lb.g_2.c
}

fun isKFunctionTypeOf(type: dc.z): Boolean {
    val descriptor = type.r().k()
    return (if (descriptor != null) getKotlinClassId(descriptor) else null) == lb.j.c
}

/**
 * Reads a table of 18-byte entries: a position, an offset and two skipped bytes. One leading byte
 * is skipped first, then the table length in bytes is read.
 */
fun values(data: p6.u_2): A0.A_2 {
    data.G(1)
    val length = data.w()
    val end = data.b.toLong() + length
    // The number of slots comes from the byte length. A length of 54 gives 3 slots, and a length
    // not divisible by 18 drops the remainder.
    val count = length / 18
    var positions = LongArray(count)
    var offsets = LongArray(count)

    for (i in 0 until count) {
        val o = data.o()

        // -1 marks a placeholder entry; the table ends here
        if (o == -1L) {
            // Only the entries read before the marker are kept, so a marker at i = 2 leaves two
            // entries.
            positions = positions.copyOf(i)
            offsets = offsets.copyOf(i)
            break
        }

        positions[i] = o
        offsets[i] = data.o()
        data.G(2)
    }

    // This jumps to the end of the table however far the loop got. Bytes after an early marker are
    // skipped, and the reader is left at the byte after the table.
    data.G((end - data.b).toInt())
    return A0.A_2(positions, offsets)
}

/**
 * True only when the node is attached, its coordinator is attached, and the offset lies inside the
 * node's bounds. Points on the edges count as inside.
 */
fun hitTestOffset(e: Y0.e_2, offset: Long): Boolean {
    var z1 = false
    if ((e as V0.n_2).b.o) {
        val coordinator = u1.f_2.s(e).z_2.c as u1.t_2
        if (coordinator.V0().o) {
            val size: Long = coordinator.d
            val position: Long = coordinator.X(0L)
            val left: Float = b1.c_2.d(position)
            val top: Float = b1.c_2.e(position)
            // Width is packed in the upper 32 bits of size, height in the lower
            val bottom: Float = (size and 0xffffffffL).toInt() + top
            val x: Float = b1.c_2.d(offset)
            // Example: at position (10, 20) with size 100 x 50, x must be in 10..110 and y in
            // 20..70.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y: Float = b1.c_2.e(offset)
                if (top <= y && y <= bottom) {
                    z1 = true
                }
            }
        }
    }
    return z1
}

/**
 * Returns the first m type arguments, which are the context receiver types. The list is empty when
 * there are none.
 */
fun getParameterTypesWithoutReceiver(type: dc.z): List<dc.z> {
    isFunctionTypeOf(type)
    val m: Int = getContextReceiverCount(type)
    return if (m == 0) {
        emptyList()
    } else {
        type.o().subList(0, m).map { (it as dc.W_2).b() }
    }
}

/**
 * Identity is checked first, so two nulls compare equal without calling equals on null.
 */
fun equalsNullable(first: Any?, second: Any?): Boolean = first === second || (first != null && first == second)

fun <T> createAnnotationInstance(annotationClass: Class<T>, values: Map<String, Any?>, methods: List<java.lang.reflect.Method>): T {
    val lazyFromValues = La.l_2.b(K9.h_2(values, 16))
    val lazyFromClassAndValues = La.l_2.b(Uc.m_2(6, annotationClass, values))
    return Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf<Class<*>>(annotationClass),
        ib.d_2(annotationClass, values, lazyFromClassAndValues, lazyFromValues, methods),
    ) as T
}

/**
 * Every map key must name a method declared on c, or getDeclaredMethod throws
 * NoSuchMethodException.
 */
@Throws(NoSuchMethodException::class)
fun <T> createAnnotationFromMap(c: Class<T>, map: Map<String, Any?>): T {
    val methods = map.keys.map { c.getDeclaredMethod(it) }
    return createAnnotationInstance(c, map, methods)
}

/**
 * Builds the type arguments in the order the readers above expect: context receivers, receiver,
 * parameters, return type.
 */
fun createFunctionType(
    builtIns: kb.h_2,
    annotations: ob.h_2,
    receiverType: dc.z?,
    contextReceiverTypes: List<dc.z>,
    parameterTypes: List<dc.z>,
    returnType: dc.z,
    suspendFunction: Boolean,
): dc.D_2 {
    val size = parameterTypes.size
    val capacity = contextReceiverTypes.size + size
    val receiverCount = if (receiverType != null) 1 else 0
    val arguments = ArrayList<Any?>(capacity + receiverCount + 1)
    arguments.addAll(contextReceiverTypes.map { p3.h_2.k(it) })
    nc.j.a(arguments, if (receiverType != null) p3.h_2.k(receiverType) else null)
    parameterTypes.forEachIndexed { _, type ->
        arguments.add(p3.h_2.k(type))
    }
    arguments.add(p3.h_2.k(returnType))
    // Example: one context receiver, an extension receiver and two parameters give parameterCount
    // 4. That selects "Function4", with five type arguments counting the return type.
    val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
    val classDescriptor = (if (suspendFunction) {
        builtIns.v(parameterCount)
    } else {
        builtIns.j("Function$parameterCount")
    })!!
    var resultAnnotations = annotations
    if (receiverType != null) {
        val extensionName = kb.m_2.p
        // An annotation is added only if absent, so the set never gets a duplicate.
        if (!resultAnnotations.p(extensionName)) {
            val list = resultAnnotations + ob.j(builtIns, extensionName, emptyMap())
            resultAnnotations = if (list.isEmpty()) ob.g_2.a else ob.i_2(list, 0)
        }
    }
    if (!contextReceiverTypes.isEmpty()) {
        val count = contextReceiverTypes.size
        val contextName = kb.m_2.q
        if (!resultAnnotations.p(contextName)) {
            // Records the context receiver count that getContextReceiverCount reads back.
            val map = mapOf(kb.n_2.e to Rb.k_2(count))
            val list = resultAnnotations + ob.j(builtIns, contextName, map)
            resultAnnotations = if (!list.isEmpty()) ob.i_2(list, 0) else ob.g_2.a
        }
    }
    return P4.d_2.P(dc.c_2.w(resultAnnotations), classDescriptor, arguments)
}

/**
 * Matches one path component per depth level of the view tree. Each result carries a key built
 * from the parent key and the child index, e.g. "root.0.2".
 */
fun findViewsByPath(view: View?, path: List<L4.e_2>, index: Int, childIndex: Int, mapKey: String): ArrayList<K4.e_2> {
    val currentKey = "$mapKey.$childIndex"
    val result = ArrayList<K4.e_2>()
    if (view == null) {
        return result
    }
    if (index < path.size) {
        val component = path[index]
        // ".." moves matching up to the parent. Every visible child of the parent, this view
        // included, is tried against the next component.
        if (component.a == "..") {
            val parent = view.parent
            if (parent is ViewGroup) {
                val children = visibleChildren(parent)
                for (i in 0 until children.size) {
                    result.addAll(findViewsByPath(children[i], path, index + 1, i, currentKey))
                }
            }
            return result
        }
        val className = component.a
        // "." accepts this view as it is and stops without descending.
        if (className == ".") {
            result.add(K4.e_2(view, currentKey))
            return result
        }
        val componentIndex = component.b
        // -1 matches any position. Otherwise the view's index among its visible siblings must
        // equal the component index.
        if (componentIndex != -1 && childIndex != componentIndex) {
            return result
        }
        // A view matches on its exact canonical class name. For a name containing "android." the
        // simple name alone is enough, so a class with the same simple name in another package
        // also matches.
        if (view.javaClass.canonicalName != className) {
            if (!Regex(".*android\\..*").matches(className)) {
                return result
            }
            val parts = className.split(".")
            if (parts.isEmpty()) {
                return result
            }
            if (view.javaClass.simpleName != parts[parts.size - 1]) {
                return result
            }
        }
        // Each bit selects one more property the view must match
        val matchBitmask = component.h
        if ((matchBitmask and 1) > 0) {
            if (component.c != view.id) {
                return result
            }
        }
        if ((matchBitmask and 2) > 0) {
            // Text, content description, hint and tag each match either the raw value or its
            // hashed form. A null description or tag compares as an empty string.
            val text = L4.g_2.i(view)
            val hashed = N_2.w(N_2.F0(text))
            if (component.d != text && component.d != hashed) {
                return result
            }
        }
        if ((matchBitmask and 8) > 0) {
            val description = if (view.contentDescription == null) "" else view.contentDescription.toString()
            val hashed = N_2.w(N_2.F0(description))
            if (component.f != description && component.f != hashed) {
                return result
            }
        }
        if ((matchBitmask and 0x10) > 0) {
            val hint = L4.g_2.g(view)
            val hashed = N_2.w(N_2.F0(hint))
            if (component.g != hint && component.g != hashed) {
                return result
            }
        }
        if ((matchBitmask and 4) > 0) {
            val tag = if (view.tag != null) view.tag.toString() else ""
            val hashed = N_2.w(N_2.F0(tag))
            if (component.e != tag && component.e != hashed) {
                return result
            }
        }
        // Only the last component adds the view at this point. Earlier components just pass
        // matching on to the children.
        if (index == path.size - 1) {
            result.add(K4.e_2(view, currentKey))
        }
    } else {
        // Once the path is used up, every view reached is added. So a final match also adds all
        // its visible descendants.
        result.add(K4.e_2(view, currentKey))
    }
    // Children are matched at index + 1, so each level of the tree consumes one path component.
    if (view is ViewGroup) {
        val children = visibleChildren(view)
        for (i in 0 until children.size) {
            result.addAll(findViewsByPath(children[i], path, index + 1, i, currentKey))
        }
    }
    return result
}

/**
 * Only VISIBLE children are kept, so INVISIBLE and GONE views are skipped. The indices used in
 * path matching therefore count visible siblings only.
 */
fun visibleChildren(group: ViewGroup): ArrayList<View> {
    val children = ArrayList<View>()
    val childCount = group.childCount
    for (i in 0 until childCount) {
        val child = group.getChildAt(i)
        if (child.visibility == View.VISIBLE) {
            children.add(child)
        }
    }
    return children
}

fun ContentSection(
    modifier: V0.o_2,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.Y(-1595861595)
    // If the caller has not said whether modifier changed, the composer is asked, and bit 4
    // (changed) or 2 (same) is set.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    // The whole body is skipped when the argument is unchanged and the composer allows skipping.
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val spacing = 8f
        composerImpl.W(651626943)
        val verticalAlignment = V0.b_2.m
        val columnPolicy = p0.v_2.a(p0.l_2.i(spacing, verticalAlignment), V0.b_2.p, composerImpl, 48)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = V0.p_2.e(composerImpl, modifier)
        val columnConstructor = u1.i_2.b
        val hasApplier = composerImpl.a is J0.a_2
        if (!hasApplier) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(columnConstructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, columnPolicy, u1.i_2.e)
        s_2.a0(composerImpl, columnLocals, u1.i_2.d)
        val columnSetHash = u1.i_2.f
        if (composerImpl.O || composerImpl.L() != columnHash) {
            a8.a_2.s(columnHash, composerImpl, columnHash, columnSetHash)
        }
        s_2.a0(composerImpl, columnMaterialized, u1.i_2.c)
        composerImpl.W(-2067880661)
        // One row per ProFeature entry: an icon, then its title filling the remaining width.
        val features = ProFeature.entries
        val iterator = g0.O_2(features, 1)
        while (iterator.hasNext()) {
            val feature = iterator.next() as ProFeature
            val modifierCompanion = V0.l_2.b
            val rowModifier = d_2.d(modifierCompanion, 1.0f)
            composerImpl.W(2000001377)
            val rowPolicy = p0.X_2.a(p0.l_2.h(spacing), verticalAlignment, composerImpl, 48)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = V0.p_2.e(composerImpl, rowModifier)
            val rowConstructor = u1.i_2.b
            if (!hasApplier) {
                s_2.J()
            }
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(rowConstructor)
            } else {
                composerImpl.j0()
            }
            s_2.a0(composerImpl, rowPolicy, u1.i_2.e)
            s_2.a0(composerImpl, rowLocals, u1.i_2.d)
            val rowSetHash = u1.i_2.f
            if (composerImpl.O || composerImpl.L() != rowHash) {
                a8.a_2.s(rowHash, composerImpl, rowHash, rowSetHash)
            }
            s_2.a0(composerImpl, rowMaterialized, u1.i_2.c)
            N_2.a(d_2.l(modifierCompanion, 20f), 2131231151, K_2.e(4294560292L), composerImpl, 390, 0)
            val title = s0.x_2.g(feature.titleRes, composerImpl)
            val style = AppTypography.textStyle(600, 14, composerImpl)
            val textColor = c1.t_2.e
            val textModifier = d_2.d(modifierCompanion, 1.0f)
            G3.b(
                title, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composerImpl, 432, 0, 65528,
            )
            composerImpl.p(true)
            composerImpl.p(false)
        }
        A0.J_2.p(composerImpl, false, true, false)
    }
    // Stores a restart object with the same arguments, so this function can be recomposed on its
    // own.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ContentSectionRestart(modifier, changed, 0)
    }
}

fun ProScreen(navController: W2.M_2, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.Y(101655473)
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(navController)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        // The cast requires the composition's context to be this activity type.
        val activity = context as d.j
        composerImpl.X(1890788296)
        val factory = com.facebook.appevents.h_2.p(activity, composerImpl)
        composerImpl.X(1729797275)
        // Creation extras come from the activity when it provides them, else from Q2.a_2.b.
        val extras: Q2.c_2 = if (activity is androidx.lifecycle.j) {
            activity.defaultViewModelCreationExtras
        } else {
            Q2.a_2.b
        }
        // The view model is requested with the activity as its owner.
        val model = com.facebook.appevents.n_2.W(ProViewModel::class.java, activity, factory, extras, composerImpl)
        composerImpl.p(false)
        composerImpl.p(false)
        val viewModel = model as ProViewModel

        ScreenTracker.track(navController, "ProScreen", false, composerImpl, (dirty and 0xe) or 0x1b0)

        com.facebook.appevents.h_2.b(
            null,
            false,
            R0.c_2.b(-808558627, ProScreenHeader(navController), composerImpl),
            null,
            null,
            0L,
            null,
            R0.c_2.b(1346025378, ProScreenBody(0, viewModel, context), composerImpl),
            composerImpl,
            12583296,
            123,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ProScreenRestart(navController, changed, 0)
    }
}

fun ManageSubscriptionContent(info: CustomerInfo, function: () -> Unit, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.Y(-617466842)
    // Bits 0-2 carry the change state of info and bits 3-5 that of function. Each is filled in
    // from the composer when the caller left it unknown.
    val infoDirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(info)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = if ((changed and 0x30) == 0) infoDirty or (if (composerImpl.h(function)) 32 else 16) else infoDirty
    // 18 means both arguments are reported unchanged, so the body may be skipped.
    if ((dirty and 0x13) == 18 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val empty = J0.m_2.a
        val modifierCompanion = V0.l_2.b
        val scrollModifier = P4.d_2.b0(d_2.c, P4.d_2.N(composerImpl))
        val padding16 = 16f
        val rootModifier = a_2.j(scrollModifier, padding16)
        val rootPolicy = p0.v_2.a(p0.l_2.c, V0.b_2.o, composerImpl, 0)
        val rootHash = composerImpl.P
        val rootLocals = composerImpl.m()
        val rootMaterialized = V0.p_2.e(composerImpl, rootModifier)
        val constructor = u1.i_2.b
        val applier = composerImpl.a
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = u1.i_2.e
        s_2.a0(composerImpl, rootPolicy, setMeasurePolicy)
        val setLocals = u1.i_2.d
        s_2.a0(composerImpl, rootLocals, setLocals)
        val setHash = u1.i_2.f
        if (composerImpl.O || composerImpl.L() != rootHash) {
            a8.a_2.s(rootHash, composerImpl, rootHash, setHash)
        }
        val setModifier = u1.i_2.c
        s_2.a0(composerImpl, rootMaterialized, setModifier)

        // Title row: icon and heading
        val titleRowModifier = d_2.d(modifierCompanion, 1.0f)
        composerImpl.W(2000001377)
        val noSpacing = 0f
        val horizontalAlignment = V0.b_2.p
        val rowArrangement = p0.l_2.h(noSpacing)
        val verticalAlignment = V0.b_2.m
        val titleRowPolicy = p0.X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
        val titleRowHash = composerImpl.P
        val titleRowLocals = composerImpl.m()
        val titleRowMaterialized = V0.p_2.e(composerImpl, titleRowModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, titleRowPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, titleRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != titleRowHash) {
            a8.a_2.s(titleRowHash, composerImpl, titleRowHash, setHash)
        }
        s_2.a0(composerImpl, titleRowMaterialized, setModifier)
        val size24 = 24f
        N_2.a(d_2.l(modifierCompanion, size24), 2131231163, K_2.e(4294948151L), composerImpl, 390, 0)
        val heading = s0.x_2.g(2131952271, composerImpl)
        val headingStyle = AppTypography.textStyle(600, 14, composerImpl)
        val headingColor = c1.t_2.b
        // With a constant weight of 1 this check always passes.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
        }
        G3.b(
            heading,
            a_2.m(LayoutWeightElement(kotlin.ranges.d_2.b(1.0f, Float.MAX_VALUE), false), 4f, 0.0f, 0.0f, 0.0f, 14),
            headingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle,
            composerImpl, 384, 0, 65528,
        )
        composerImpl.p(true)
        composerImpl.p(false)

        // Card with painted background
        val cardBase = d7.b_2.v(a_2.g(d_2.d(a_2.m(modifierCompanion, 0.0f, size24, 0.0f, 0.0f, 13), 1.0f)))
        val corner8 = 8f
        val cardModifier = a_2.k(
            androidx.compose.ui.draw.a_2.d(
                com.facebook.appevents.n_2.K(cardBase, corner8, composerImpl),
                s0.w_2.f(2131231230, composerImpl),
                null,
                s1.p_2.f,
                0.0f,
                null,
                54,
            ),
            25f,
            33f,
        )
        composerImpl.W(651626943)
        val cardPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val cardHash = composerImpl.P
        val cardLocals = composerImpl.m()
        val cardMaterialized = V0.p_2.e(composerImpl, cardModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, cardPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, cardLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != cardHash) {
            a8.a_2.s(cardHash, composerImpl, cardHash, setHash)
        }
        s_2.a0(composerImpl, cardMaterialized, setModifier)
        // Uppercasing with Locale.ROOT keeps the title independent of the device language.
        val cardTitle = s0.x_2.g(2131952427, composerImpl).uppercase(Locale.ROOT)
        val cardTitleStyle = AppTypography.textStyle(800, 22, composerImpl)
        val white = c1.t_2.e
        G3.b(
            cardTitle, d_2.d(modifierCompanion, 1.0f), white, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, cardTitleStyle, composerImpl, 432, 0, 65528,
        )

        // Features and image side by side
        val featuresRowModifier = d_2.d(modifierCompanion, 1.0f)
        composerImpl.W(2000001377)
        val featuresRowPolicy = p0.X_2.a(p0.l_2.h(noSpacing), verticalAlignment, composerImpl, 48)
        val featuresRowHash = composerImpl.P
        val featuresRowLocals = composerImpl.m()
        val featuresRowMaterialized = V0.p_2.e(composerImpl, featuresRowModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, featuresRowPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, featuresRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != featuresRowHash) {
            a8.a_2.s(featuresRowHash, composerImpl, featuresRowHash, setHash)
        }
        s_2.a0(composerImpl, featuresRowMaterialized, setModifier)
        val featuresColumnModifier = d_2.b(p0.Z_2.b(modifierCompanion, 1.0f), 1.0f)
        composerImpl.W(651626943)
        val featuresColumnPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val featuresColumnHash = composerImpl.P
        val featuresColumnLocals = composerImpl.m()
        val featuresColumnMaterialized = V0.p_2.e(composerImpl, featuresColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, featuresColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, featuresColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != featuresColumnHash) {
            a8.a_2.s(featuresColumnHash, composerImpl, featuresColumnHash, setHash)
        }
        s_2.a0(composerImpl, featuresColumnMaterialized, setModifier)
        val featureListModifier = d_2.d(modifierCompanion, 1.0f)
        val size10 = 10f
        ContentSection(a_2.m(featureListModifier, 0.0f, size10, 0.0f, 0.0f, 13), composerImpl, 6)
        composerImpl.p(true)
        composerImpl.p(false)
        val imageColumnModifier = d_2.b(p0.Z_2.b(modifierCompanion, 1.0f), 1.0f)
        val padding12 = 12f
        composerImpl.W(651626943)
        val imageColumnPolicy = p0.v_2.a(p0.l_2.i(padding12, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val imageColumnHash = composerImpl.P
        val imageColumnLocals = composerImpl.m()
        val imageColumnMaterialized = V0.p_2.e(composerImpl, imageColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, imageColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, imageColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != imageColumnHash) {
            a8.a_2.s(imageColumnHash, composerImpl, imageColumnHash, setHash)
        }
        s_2.a0(composerImpl, imageColumnMaterialized, setModifier)
        N_2.b(d_2.d(modifierCompanion, 0.7f), 2131231229, null, null, composerImpl, 6, 12)
        A0.J_2.q(composerImpl, true, false, true, false)
        composerImpl.p(true)
        composerImpl.p(false)

        // Progress indicator with dots at both ends
        val progressBoxModifier = a_2.m(d_2.d(modifierCompanion, 1.0f), 0.0f, size24, 0.0f, 0.0f, 13)
        composerImpl.W(-2081929638)
        val boxPolicy = p0.q_2.e(V0.b_2.g, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = V0.p_2.e(composerImpl, progressBoxModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, boxPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != boxHash) {
            a8.a_2.s(boxHash, composerImpl, boxHash, setHash)
        }
        s_2.a0(composerImpl, boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val accent = AppColors.accent
        val trackColor = K_2.e(4288126636L)
        val indicatorModifier = d_2.d(modifierCompanion, 1.0f)
        composerImpl.W(-1923058175)
        // The progress provider is created once and reused across recompositions.
        var progressValue: Any? = composerImpl.L()
        if (progressValue === empty) {
            progressValue = ProgressProvider(1)
            composerImpl.g0(progressValue)
        }
        val progress = progressValue as Function0<*>
        composerImpl.p(false)
        B2_2.b(progress, indicatorModifier, accent, trackColor, 0, 0.0f, null, composerImpl, 3510)
        com.facebook.appevents.n_2.f(
            composerImpl,
            androidx.compose.foundation.a_2.b(
                d_2.l(boxScope.b(modifierCompanion, V0.b_2.f), size10),
                accent,
                x0.e_2.a(size10),
            ),
        )
        com.facebook.appevents.n_2.f(
            composerImpl,
            androidx.compose.foundation.a_2.b(
                d_2.l(boxScope.b(modifierCompanion, V0.b_2.h), size10),
                accent,
                x0.e_2.a(size10),
            ),
        )
        composerImpl.p(true)
        composerImpl.p(false)

        // Subscription details: labels on the left, values on the right
        val detailsRowModifier = a_2.m(d_2.d(modifierCompanion, 1.0f), 0.0f, padding16, 0.0f, padding16, 5)
        composerImpl.W(2000001377)
        val detailsRowPolicy = p0.X_2.a(p0.l_2.h(noSpacing), verticalAlignment, composerImpl, 48)
        val detailsRowHash = composerImpl.P
        val detailsRowLocals = composerImpl.m()
        val detailsRowMaterialized = V0.p_2.e(composerImpl, detailsRowModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, detailsRowPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, detailsRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != detailsRowHash) {
            a8.a_2.s(detailsRowHash, composerImpl, detailsRowHash, setHash)
        }
        s_2.a0(composerImpl, detailsRowMaterialized, setModifier)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val leftColumnModifier = p0.Z_2.b(modifierCompanion, 1.0f)
        composerImpl.W(651626943)
        val leftColumnPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val leftColumnHash = composerImpl.P
        val leftColumnLocals = composerImpl.m()
        val leftColumnMaterialized = V0.p_2.e(composerImpl, leftColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, leftColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, leftColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != leftColumnHash) {
            a8.a_2.s(leftColumnHash, composerImpl, leftColumnHash, setHash)
        }
        s_2.a0(composerImpl, leftColumnMaterialized, setModifier)
        val firstLabel = s0.x_2.g(2131952251, composerImpl)
        val firstLabelStyle = AppTypography.textStyle(400, 12, composerImpl)
        val detailColor = c1.t_2.c
        G3.b(
            firstLabel, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, firstLabelStyle, composerImpl, 432, 0, 65528,
        )
        composerImpl.W(838665846)
        // Each detail value is recomputed whenever info changes. The final argument, 0 or 1,
        // selects which detail is shown.
        val infoChanged = composerImpl.f(info)
        var firstState: Any? = composerImpl.L()
        if (infoChanged || firstState === empty) {
            firstState = s_2.F(SubscriptionDetailText(info, context, 0))
            composerImpl.g0(firstState)
        }
        val firstValueState = firstState as b1_2
        composerImpl.p(false)
        val value = firstValueState.value as String
        val firstValueStyle = AppTypography.textStyle(400, 12, composerImpl)
        G3.b(
            value, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, firstValueStyle, composerImpl, 432, 0, 65528,
        )
        composerImpl.p(true)
        composerImpl.p(false)
        val rightColumnModifier = p0.Z_2.b(modifierCompanion, 1.0f)
        composerImpl.W(651626943)
        val rightColumnPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val rightColumnHash = composerImpl.P
        val rightColumnLocals = composerImpl.m()
        val rightColumnMaterialized = V0.p_2.e(composerImpl, rightColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, rightColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, rightColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != rightColumnHash) {
            a8.a_2.s(rightColumnHash, composerImpl, rightColumnHash, setHash)
        }
        s_2.a0(composerImpl, rightColumnMaterialized, setModifier)
        val secondLabel = s0.x_2.g(2131951850, composerImpl)
        val secondLabelStyle = AppTypography.textStyle(400, 12, composerImpl)
        G3.b(
            secondLabel, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null,
            O1.i_2(6), 0L, 0, false, 0, 0, null, secondLabelStyle, composerImpl, 432, 0, 65016,
        )
        composerImpl.W(838695221)
        val infoChangedAgain = composerImpl.f(info)
        var secondState: Any? = composerImpl.L()
        if (infoChangedAgain || secondState === empty) {
            secondState = s_2.F(SubscriptionDetailText(info, context, 1))
            composerImpl.g0(secondState)
        }
        val secondValueState = secondState as b1_2
        composerImpl.p(false)
        val value1 = secondValueState.value as String
        val secondValueStyle = AppTypography.textStyle(400, 12, composerImpl)
        G3.b(
            value1, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null,
            O1.i_2(6), 0L, 0, false, 0, 0, null, secondValueStyle, composerImpl, 432, 0, 65016,
        )
        A0.J_2.q(composerImpl, true, false, true, false)

        // Action button
        val buttonText = s0.x_2.g(2131952037, composerImpl)
        val buttonStyle = AppTypography.textStyle(700, 16, composerImpl)
        val buttonModifier = com.facebook.appevents.n_2.K(
            d_2.d(a_2.m(modifierCompanion, 0.0f, padding12, 0.0f, 0.0f, 13), 1.0f),
            corner8,
            composerImpl,
        )
        composerImpl.W(1240917397)
        // The click handler is rebuilt only when the caller reported function as changed (bit 32).
        // Otherwise the stored handler is reused.
        val functionChanged = (dirty and 0x70) == 32
        var clickValue: Any? = composerImpl.L()
        if (functionChanged || clickValue === empty) {
            clickValue = InvokeAction(function, 3)
            composerImpl.g0(clickValue)
        }
        val onClick = clickValue as Function0<*>
        composerImpl.p(false)
        G3.b(
            buttonText,
            a_2.l(
                androidx.compose.foundation.a_2.b(d7.b_2.O(buttonModifier, onClick, composerImpl), accent, K_2.a),
                0.0f,
                padding12,
                1,
            ),
            white, 0L, null, null, null, 0L, null, O1.i_2(3), 0L, 0,
            false, 0, 0, null, buttonStyle, composerImpl, 384, 0, 65016,
        )
        composerImpl.p(true)
    }
    // Stores a restart object with the same arguments, so this function can be recomposed on its
    // own.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = SubscriptionContentRestart(info, function, changed, 0)
    }
}
