/*
 * Describes a function restored from a FunctionProto, keeping the name resolver, type table and
 * version requirement table needed to read it. Its tailrec, suspend, external and inline checks
 * always return false, whatever the proto holds. Both copy hooks go through copyWith, which builds
 * a new instance over the same proto and tables. The secondary constructor creates a fresh
 * declaration with no original and no source.
 */
package reflect.descriptors

import annotations.Annotations
import descriptors.CallableDescriptor
import descriptors.DeclarationContainer
import descriptors.DeclarationDescriptor
import descriptors.DescriptorKind
import descriptors.OwnerDescriptor
import descriptors.SourceElement
import descriptors.packages.DeserializedFunctionDescriptor
import descriptors.packages.FunctionDescriptor
import metadata.NameResolver
import metadata.VersionRequirementTable
import names.Name
import proto.FunctionProto
import runtime.TypeTable

/**
 * A null source is replaced by SourceElement.NO_SOURCE before it reaches the superclass.
 */
class DeserializedSimpleFunction(
    containingDeclaration: DeclarationDescriptor,
    original: CallableDescriptor?,
    annotations: Annotations,
    isOperator: Boolean,
    kind: DescriptorKind,
    override val proto: FunctionProto,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: ContainerSource?,
    source: SourceElement?
) : DeserializedFunctionDescriptor(
    containingDeclaration, original, annotations, isOperator, kind,
    source ?: SourceElement.NO_SOURCE
), DeserializedMember {

    override fun isTailrec() = false

    fun copyWith(
        newOwner: DeclarationContainer, original: OwnerDescriptor?, kind: DescriptorKind,
        annotations: Annotations, source: SourceElement
    ): DeserializedSimpleFunction {
        // newOwner must be a DeclarationDescriptor and original a CallableDescriptor or null;
        // anything else makes these casts throw ClassCastException.
        val ownerDescriptor = (newOwner as DeclarationDescriptor)

        val originalDescriptor = original as CallableDescriptor?
        val copy = DeserializedSimpleFunction(ownerDescriptor, originalDescriptor, annotations, isPrimary, kind, proto, nameResolver, typeTable, versionRequirementTable, containerSource, source)
        // The constructor takes no such parameter, so the flag is copied after construction to
        // keep it in step with this descriptor.
        copy.hasStableParameterNames = hasStableParameterNames
        return copy
    }

    override fun isSuspend() = false

    override fun isExternal() = false

    override fun isInline() = false

    /**
     * The name argument is not used; owner, original, kind, annotations and source are passed on
     * to copyWith.
     */
    override fun createCopy(name: Name?, kind: DescriptorKind, newOwner: DeclarationContainer,
                            original: OwnerDescriptor?, source: SourceElement, annotations: Annotations): FunctionDescriptor {
        return copyWith(newOwner, original, kind, annotations, source)
    }

    /**
     * Returns the same DeserializedSimpleFunction that copyWith builds, typed as the constructor
     * copy.
     */
    override fun createConstructorCopy(name: Name?, kind: DescriptorKind, newOwner: DeclarationContainer,
                                       original: OwnerDescriptor?, source: SourceElement, annotations: Annotations): DeserializedFunctionDescriptor {
        return copyWith(newOwner, original, kind, annotations, source)
    }

    /**
     * Used for a new declaration: original and source are null and kind is DECLARATION, so the
     * primary constructor falls back to NO_SOURCE.
     */
    constructor(
        containingDeclaration: DeclarationDescriptor,
        annotations: Annotations,
        isOperator: Boolean,
        proto: FunctionProto,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        containerSource: ContainerSource?
    ) : this(
        containingDeclaration, null, annotations, isOperator, DescriptorKind.DECLARATION, proto,
        nameResolver, typeTable, versionRequirementTable, containerSource, null
    )
}
