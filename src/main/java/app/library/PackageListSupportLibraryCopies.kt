// Library copy (kotlin-reflect's JavaIncompatibilityRulesOverridabilityCondition, Compose foundation's
// lazy-layout findIndexByKey), moved unchanged out of PackageListSupport.kt; out of the build
// (exclusion group (a)): the app uses the served libraries.
package app.library

/**
 * Returns true when any parameter pair at the same position differs in whether it maps to a
 * primitive type. Pairing stops at the shorter parameter list. Any other descriptor kinds give
 * false.
 */
fun hasDifferentValueParameterKinds(
    superDescriptor: CallableDescriptor,
    subDescriptor: CallableDescriptor
): Boolean {
    // Parameters are read from each descriptor's original, not from the descriptor itself.
    // Example: sub (Int, String, Long) against super (Any, String) compares two pairs; if Int maps
    // to a primitive type and Any does not, the first pair differs and the result is true.
    if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
        val subMethod = subDescriptor
        val superFunction = superDescriptor
        subMethod.valueParameters.size
        superFunction.valueParameters.size
        return subMethod.original.valueParameters.zip(superFunction.original.valueParameters).any { pair ->
            val subParameter = pair.first
            val superParameter = pair.second

            // getParameterType takes a FunctionDescriptor, so the sub side is cast to one for the
            // call.
            val subFunction = subDescriptor as FunctionDescriptor
            // A pair counts only when exactly one side maps to PrimitiveParameterType; two
            // primitives or two non-primitives match.
            getParameterType(subFunction, subParameter) is PrimitiveParameterType != (getParameterType(superFunction, superParameter) is PrimitiveParameterType)
        }
    }
    return false
}

/**
 * First tries the given index directly, then searches the whole table. When the key is null, the
 * table is empty or the key is not found, the index is returned unchanged, even if it is out of
 * range.
 */
fun findIndexOrDefault(index: Int, key: Any?, slots: SlotTable): Int {
    if (key != null && slots.size != 0) {
        // The bounds check keeps keyAt within the table before the cheap same-position comparison.
        if (index < slots.size && key == slots.keyAt(index)) {
            return index
        }
        // The full search runs when the key has moved. With keys [a, b, c], index 5 and key b, the
        // direct check is skipped and the result is 1; key d gives -1 here, so 5 is returned.
        val foundIndex = slots.indexOf(key)
        if (foundIndex != -1) {
            return foundIndex
        }
    }
    return index
}

/**
 * Maps a parameter's type for the primitive check above; only the two branches below map the
 * unwrapped type.
 */
fun getParameterType(
    function: FunctionDescriptor,
    parameter: ValueParameterDescriptor
): SignatureType {

    // Special functions always map the unwrapped parameter type
    if (SignatureTypes.isSpecial(function))
        return SignatureTypes.mapType(AdSizeUtil.unwrapType(parameter.type))

    // A single-parameter member of a built-in class whose parameter type is that same class also
    // maps the unwrapped type.
    if (function.valueParameters.size == 1) {
        val container = function.containingDeclaration

        if (container is ClassDescriptor) {
            // single() cannot fail here, since the size was just checked to be 1.
            val singleParameter = function.valueParameters.single()
            val parameterClass = singleParameter.type.constructor.declarationDescriptor

            if (parameterClass is ClassDescriptor) {
                if (BuiltInsHelper.findBuiltIn(container) != null
                    && FqNameUtils.fqNameOf(container) == FqNameUtils.fqNameOf(parameterClass)) {
                    return SignatureTypes.mapType(AdSizeUtil.unwrapType(parameter.type))
                }
            }
        }
    }

    // No shortcuts possible
    return  SignatureTypes.mapType(parameter.type)
}
