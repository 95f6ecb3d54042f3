package runtime

/** Compose's runtime under the readable names the onboarding pager page uses. */
typealias ComposeBase = androidx.compose.runtime.Composer
typealias ComposeRecorder = androidx.compose.runtime.Composer
typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>

object ComposeDefaults {
    /** The marker of a remembered slot never filled. */
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
