package J0

/** The Composer under the names compiled composables give it: r_2 (ComposerImpl) and n_2. */
typealias r_2 = androidx.compose.runtime.Composer
typealias n_2 = androidx.compose.runtime.Composer

/** The applier type; m_2.a is the composer's empty slot value. */
typealias a_2 = androidx.compose.runtime.Applier<*>

object m_2 {
    val a: Any? = androidx.compose.runtime.Composer.Empty
}
