package rc

typealias c_2<E> = kotlinx.collections.immutable.ImmutableList<E>
