package runtime

/** Compose runtime statics under the name the permission files call them by. */
object Runtime {
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}
