package builtins.mapping

import builtins.BuiltInsUtils
import builtins.KotlinBuiltIns
import descriptors.ClassDescriptor
import names.FqName
import names.FqNameUtils

object BuiltInClassMapper {
    /**
     * Returns the mutable built-in collection class that corresponds to the given read-only
     * collection class [readOnly].
     * @param readOnly a descriptor to be mapped (not necessarily representing a read-only
     * collection)
     * @throws IllegalArgumentException if the given [readOnly] is NOT a read-only collection
     */
    fun mapReadOnlyToMutable(readOnly: ClassDescriptor): ClassDescriptor {
        val fqName = FqNameUtils.getFqName(readOnly)

        // Unlike mapFqNameToBuiltIn, an unknown name throws here instead of yielding null.
        val mappedFqName = MappingConstants.readOnlyToMutable[fqName]
            ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")

        // Built-ins are taken from readOnly itself, so the result comes from the same built-ins
        // instance.
        val builtIns = BuiltInsUtils.getBuiltIns(readOnly)

        var result = builtIns.getBuiltInClassByFqName(mappedFqName)

        return result
    }

    /**
     * Determine if the given [fqName] is the fully-qualified name of a class from the standard
     * library, for which there is a corresponding class in the built-ins module, and return that
     * class's descriptor from the built-ins module.
     *
     * @return null if the [fqName] is not a known built-in from the standard library
     */
    fun mapFqNameToBuiltIn(fqName: FqName, builtIns: KotlinBuiltIns): ClassDescriptor? {
        // The table is keyed by the unsafe form of the name; a missing key returns null without a
        // lookup.
        return MappingConstants.fqNameToClassId[fqName.toUnsafe()]?.let { builtIns.getBuiltInClassByFqName(it.asSingleFqName()) }
    }
}
