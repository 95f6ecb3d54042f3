/*
 * Lets Kotlin code reach kotlinx-serialization's internal descriptor helpers by calling them
 * through Java.
 */
package Jc;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * kotlinx-serialization's descriptor helpers under their obfuscated names. They are internal to
 * Kotlin callers, so they are reached from Java.
 */
public final class g0_2 {
    /**
     * A private constructor means no instances can be created.
     */
    private g0_2() {
    }

    /** SerialDescriptor.hashCodeImpl: the hash of a descriptor with the given type parameters. */
    public static int b(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        // Equal descriptors with equal type parameters yield equal hashes.
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParams);
    }

    /** PluginGeneratedSerialDescriptor.typeParameterDescriptors of a plugin-generated descriptor. */
    public static SerialDescriptor[] typeParameterDescriptors(SerialDescriptor descriptor) {
        // A descriptor that is not plugin-generated fails this cast with ClassCastException.
        return ((PluginGeneratedSerialDescriptor) descriptor).getTypeParameterDescriptors$kotlinx_serialization_core();
    }
}
