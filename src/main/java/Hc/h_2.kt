package Hc

// The plugin-generated descriptor (PluginGeneratedSerialDescriptor) is internal to Kotlin callers,
// so it is named by the public interface it implements.
typealias h_2 = kotlinx.serialization.descriptors.SerialDescriptor
