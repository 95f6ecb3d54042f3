package runtime

/** The Composer's companion (Empty: a remembered slot never filled), and State. */
object ComposerCompanion {
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}

typealias State<T> = androidx.compose.runtime.State<T>
