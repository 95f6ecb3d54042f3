// Decompiled copies of library internals, moved unchanged from AppUtils.kt (out of the build, group (a)):
// kotlin-reflect (function types, erasure, annotations, property signatures), Facebook SDK codeless
// view-path matcher, media3 FLAC seek table, compose-ui node hit test and drag-and-drop, kotlin-stdlib
// ListBuilder helpers. The app uses the real libraries.
package app.util2

object AppUtils {
    @JvmField
    var maxDepth = 10

    @JvmField
    var maxCount = 10

    @JvmField
    var maxItems = 10

    @JvmField
    var maxRetries = 10

    /**
     * These references start null and stay so until something assigns them, so every reader must
     * handle null.
     */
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
    // has is checked first, so getString is only asked for a key that exists and the missing-key
    // JSONException from that path never arises.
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
    // Example: no context receivers and no extension receiver give fromIndex 0, so every argument
    // but the last is a parameter; arguments [R, Ret] with an extension receiver give fromIndex 1
    // and an empty list.
    val fromIndex = (if (hasExtensionReceiver(type)) 1 else 0) + m2
    // subList returns a view backed by the argument list, not a copy, and throws
    // IndexOutOfBoundsException if fromIndex exceeds size - 1.
    return list.subList(fromIndex, list.size - 1)
}

/**
 * The return type is always the last type argument.
 */
fun getReturnType(type: dc.z): dc.z {
    isFunctionTypeOf(type)
    // last() throws NoSuchElementException on an empty argument list, so a type without arguments
    // fails here instead of yielding null.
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
    // singleOrNull gives null for zero or several arguments and the safe cast gives null for a
    // non-string one, so each failure drops through the rest of the chain to null.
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
    // kind stays null unless the name checks pass and the lookup finds a match, so every failure
    // reaches the single return at the end.
    var kind: lb.k_2? = null
    if (fqName.d() && !fqName.a.isEmpty()) {
        val kinds = lb.m_2.c
        val packageFqName = fqName.g().e()
        val className = fqName.f().b()
        // The lookup in lb.m_2.c is keyed by two values derived from fqName; a null match leaves
        // kind null.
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
fun classifierErasure(classifier: eb.e_2): kotlin.reflect.KClass<*> {
    // A KClass skips all the bound handling and is returned as it is at the end.
    if (classifier !is kotlin.reflect.KClass<*>) {
        if (classifier !is eb.z) {
            throw hb.t0_2("Cannot calculate JVM erasure for type: $classifier")
        }
        // The cast requires every eb.z reaching here to also be an hb.r0_2, or a
        // ClassCastException is thrown; the bound list is obtained through c.invoke() on each
        // call.
        val upperBounds = (classifier as hb.r0_2).c.invoke() as List<kotlin.reflect.KType>
        // Prefer the first bound that is a class, not an interface or annotation
        val bound = upperBounds.firstOrNull { type ->
            val classDescriptor = (type as hb.q0_2).b.r().k() as? nb.f_2
            classDescriptor != null &&
                classDescriptor.e() != nb.g_2.INTERFACE &&
                classDescriptor.e() != nb.g_2.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()
        // When no bound qualifies, the first bound is used even if it is an interface, so T :
        // Comparable<T> erases to Comparable. A bound that is itself a type parameter goes back
        // through typeErasure into this function, so a chain such as T : U resolves through U's
        // own bounds.
        return if (bound != null) typeErasure(bound) else kotlin.jvm.internal.J_2.a.b(Any::class.java)
    }
    return classifier
}

/**
 * Throws when the type has no classifier.
 */
fun typeErasure(type: kotlin.reflect.KType): kotlin.reflect.KClass<*> =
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
    // The extension lookup comes before field or syntheticMethod is looked at, so without the
    // extension neither flag matters.
    val f = android.support.v4.media.session.b_2.E(proto, Kb.l_2.d) as Kb.f_2? ?: return null

    // field is tested first, so when both field and syntheticMethod are true only the field path
    // runs.
    return if (field) {
        // requireHasFieldFlag only reaches this field lookup; a null from the lookup stays null
        // through ?.let and becomes the result.
        Lb.h_2.b(proto, nameResolver, typeTable, requireHasFieldFlag)?.let {
            m1.c_2.m(it)
        }
    } else if (syntheticMethod && (f.c and 2) == 2) {
        // c.d and c.f are each passed to nameResolver.getString, so both must be valid for this
        // resolver; the two strings are combined by A0.J_2.f.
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
    // The flag is read before the payload in both branches, so the parcel advances four bytes even
    // when null is returned; createFromParcel then reads from the position right after the flag.
    creator.createFromParcel(parcel)
} else {
    null
}

/**
 * The callback sees the node first. Children are visited only when it answers ContinueTraversal.
 */
fun traverseNode(node: u1.r0_2, function: Function1<u1.r0_2, u1.q0_2>) {
    if (function.invoke(node) == u1.q0_2.ContinueTraversal) {
        // The same function is passed on to u1.f_2.w together with the node, so the callback is
        // reused below.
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
    // Example: map[null] = [a, b] returns a, then b (removing the key), then null on every later
    // call.
    val list = map[null]
    val removeFirst = list?.removeFirst()
    // The == true test is false both for a missing list and for one that still has elements, so
    // the key goes only after its last element is taken.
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
            // != uses equals, so distinct but equal objects match and two nulls match.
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
    // Example: from = 2, to = 5 nulls slots 2, 3 and 4; from >= to changes nothing.
    for (i in from until to) {
        this[i] = null
    }
}

/**
 * to counts elements starting at from. The capacity allows three characters per element plus the
 * brackets.
 */
fun Array<Any?>.arrayToString(from: Int, to: Int, collection: Collection<*>): String {
    // Example: to = 4 starts the builder at capacity 14; longer element strings just make it grow.
    val sb: StringBuilder = StringBuilder(to * 3 + 2)
    sb.append("[")
    for (i in 0 until to) {
        // The separator goes before every element except the first, so there is no trailing comma
        // and to = 0 gives "[]".
        if (i > 0) {
            sb.append(", ")
        }
        val element: Any? = this[from + i]
        // An element that is the collection itself prints a placeholder, which avoids endless
        // recursion through toString.
        if (element !== collection) {
            // A null element is printed as "null" by append.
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
    // The composer must be an r_2, or this cast throws ClassCastException.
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
    // The second slot is also filled when it still holds the sentinel, so on first composition the
    // entry is always built and l2 is never the sentinel when cast below.
    if (z2 || l2 === a) {
        l2 = o0.f_2(source, f0, null)
        r.g0(l2)
    }
    s_2.f(r, source, l2 as Function2<Any?, Any?, Any?>)
    // f0 is the same object handed to the entry above, so the caller reads the state that entry
    // holds.
    return f0
}

/**
 * Clamps each axis on its own, with (a, b) as the top-left and (c, d) as the bottom-right.
 * Example: (-5, 30) in bounds (0, 0, 100, 20) gives (0, 20).
 */
fun coerceOffsetIn(offset: Long, bounds: b1.d_2): Long {
    val x: Float
    // The lower edge is tested before the upper one, so with inverted bounds (a greater than c)
    // nothing throws, unlike coerceIn, and the lower edge wins for values below it.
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
        // Example: two context receivers put the extension receiver at index 2, the slot
        // createFunctionType fills; get throws IndexOutOfBoundsException if the argument list is
        // shorter than m + 1.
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
    // getValue throws NoSuchElementException if the annotation lacks the kb.n_2.e argument, and
    // either cast throws if the stored value is not an Rb.k_2.
    val value = b.a().getValue(kb.n_2.e) as Rb.g_2
    // Reading through Number accepts any boxed numeric type before narrowing to Int.
    return ((value as Rb.k_2).a as Number).toInt()
}

/**
 * Accepts either of the two kinds. isFunctionKType and isKFunctionTypeOf each test only one of
 * them.
 */
fun isFunctionTypeOf(type: dc.z): Boolean {
    // A null from r().k() rejects the type without any lookup.
    val descriptor = type.r().k() ?: return false
    return when (getKotlinClassId(descriptor)) {
        lb.g_2.c, lb.j.c -> true
        else -> false
    }
}

fun newUnsupportedError(message: String): Rb.j = Rb.j(message)

fun isFunctionKType(d: dc.D_2): Boolean {
    val descriptor = d.r().k()
    // A null descriptor or a failed lookup gives null, which never equals lb.g_2.c, so both count
    // as false.
    return (if (descriptor != null) getKotlinClassId(descriptor) else null) == lb.g_2.c
}

fun isKFunctionTypeOf(type: dc.z): Boolean {
    val descriptor = type.r().k()
    // Same shape as isFunctionKType, compared against lb.j.c instead.
    return (if (descriptor != null) getKotlinClassId(descriptor) else null) == lb.j.c
}

/**
 * Reads a table of 18-byte entries: a position, an offset and two skipped bytes. One leading byte
 * is skipped first, then the table length in bytes is read.
 */
fun values(data: p6.u_2): A0.A_2 {
    data.G(1)
    val length = data.w()
    // end is computed after the length has been read, so length counts the entry bytes only, not
    // the skipped byte or the length field.
    val end = data.b.toLong() + length
    // The number of slots comes from the byte length. A length of 54 gives 3 slots, and a length
    // not divisible by 18 drops the remainder.
    val count = length / 18
    // A length below 18 gives count 0 and empty arrays; the loop is skipped and the final skip
    // still moves the reader to end.
    var positions = LongArray(count)
    var offsets = LongArray(count)

    for (i in 0 until count) {
        // Each pass reads a position, then an offset, then skips two bytes; position and offset
        // take the 16 bytes that, with the two skipped, make one 18-byte entry. The marker case
        // reads only the position before leaving.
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
    // positions[i] and offsets[i] always come from the same entry, so the two arrays stay
    // index-aligned and of equal length.
    return A0.A_2(positions, offsets)
}

/**
 * True only when the node is attached, its coordinator is attached, and the offset lies inside the
 * node's bounds. Points on the edges count as inside.
 */
fun hitTestOffset(e: Y0.e_2, offset: Long): Boolean {
    var z1 = false
    // A detached node returns false before any coordinator is looked up.
    if ((e as V0.n_2).b.o) {
        val coordinator = u1.f_2.s(e).z_2.c as u1.t_2
        if (coordinator.V0().o) {
            val size: Long = coordinator.d
            // Example: a node at position (10, 20) whose size packs width 100 and height 50 gives
            // left 10, top 20 and bottom 70.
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
        // Example: m = 2 with arguments [C1, C2, R, P, Ret] keeps [C1, C2]. map builds a new list,
        // unlike the subList view in getValueParameterTypes; subList throws if m exceeds the
        // argument count.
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
    // annotationClass must be an interface, which every annotation type is, or newProxyInstance
    // throws IllegalArgumentException; the unchecked cast to T holds because the proxy implements
    // annotationClass.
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
    // getDeclaredMethod is called with no parameter types, matching annotation elements, which
    // take none; methods follow the map's key order, one per key.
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
    // Example: one context receiver, a receiver and two parameters give capacity 1 + 2 + 1 + 1 =
    // 5, the last slot being the return type.
    val arguments = ArrayList<Any?>(capacity + receiverCount + 1)
    arguments.addAll(contextReceiverTypes.map { p3.h_2.k(it) })
    // The receiver is placed right after the context receivers, at index
    // contextReceiverTypes.size, which is where getExtensionReceiverType reads it back.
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
    // The two annotations are handled independently, so a type can carry either, both or neither;
    // hasExtensionReceiver and getContextReceiverCount read them back.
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
    // Example: mapKey "root.0" and childIndex 2 give "root.0.2", which this view's children then
    // extend.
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
                    // Here the parent's children are matched with their own visible indices, and
                    // this view's own children are not searched because the method returns right
                    // after.
                    result.addAll(findViewsByPath(children[i], path, index + 1, i, currentKey))
                }
            }
            return result
        }
        val className = component.a
        // "." accepts this view as it is and stops without descending.
        if (className == ".") {
            // Components after "." are never checked.
            result.add(K4.e_2(view, currentKey))
            return result
        }
        val componentIndex = component.b
        // -1 matches any position. Otherwise the view's index among its visible siblings must
        // equal the component index.
        if (componentIndex != -1 && childIndex != componentIndex) {
            // Example: component index 1 accepts only the second visible child of its parent.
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
            // Example: "android.widget.TextView" accepts any view whose simple class name is
            // TextView.
            if (view.javaClass.simpleName != parts[parts.size - 1]) {
                return result
            }
        }
        // Each bit selects one more property the view must match
        val matchBitmask = component.h
        // The checks run in the order id, text, description, hint, tag (bits 1, 2, 8, 0x10, 4);
        // the first mismatch returns the empty result at once, so none of this view's children are
        // searched.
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
            // Results build up depth first: a view comes before its descendants, and siblings
            // follow visible child order.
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
        // Example: children VISIBLE, GONE, VISIBLE get indices 0 and 1 in the returned list.
        if (child.visibility == View.VISIBLE) {
            children.add(child)
        }
    }
    return children
}

