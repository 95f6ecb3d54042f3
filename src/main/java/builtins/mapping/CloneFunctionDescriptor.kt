/*
 * Builds a class descriptor whose declared functions are a single clone member, created anew on
 * each computeDeclaredFunctions call.
 */
package builtins.mapping

import builtins.BuiltInsUtils
import descriptors.ClassDescriptor
import descriptors.MemberKind
import descriptors.Modality
import descriptors.SimpleFunctionDescriptor
import descriptors.SourceElement
import descriptors.Visibilities
import descriptors.base.FunctionClassDescriptorBase
import descriptors.impl.SimpleFunctionDescriptorImpl
import names.Name
import storage.StorageManager

internal class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : FunctionClassDescriptorBase(storageManager, containingClass) {
    companion object {
        val CLONE_NAME = Name.identifier("clone")
    }

    override fun computeDeclaredFunctions(): List<SimpleFunctionDescriptor> {
        val clone = SimpleFunctionDescriptorImpl.create(
            containingClass, CLONE_NAME,
            MemberKind.DECLARATION, SourceElement.NO_SOURCE
        )
        // Dispatching on the containing class's this-receiver makes clone a member rather than an
        // extension. The empty lists leave it without context receivers, type parameters or value
        // parameters, it returns the built-ins Any type, and OPEN modality lets subclasses
        // override it.
        clone.initialize(
            extensionReceiverParameter = null,
            dispatchReceiverParameter = containingClass.thisAsReceiverParameter,
            contextReceiverParameters = listOf(),
            typeParameters = listOf(),
            unsubstitutedValueParameters = listOf(),
            unsubstitutedReturnType = BuiltInsUtils.getBuiltIns(containingClass).anyType,
            modality = Modality.OPEN,
            visibility = Visibilities.c
        )

        return listOf(clone)
    }
}
