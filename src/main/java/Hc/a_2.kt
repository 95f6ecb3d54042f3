package Hc

typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
