package Fc

typealias f_2<T> = kotlinx.serialization.PolymorphicSerializer<T>
