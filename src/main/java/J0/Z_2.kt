package J0

/** The type of Composer.Empty (m_2.a), the marker of a remembered slot never filled. */
typealias Z_2 = Any
