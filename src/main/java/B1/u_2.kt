package B1

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/** The Android semantics properties under their obfuscated names: a.a(r, v) sets testTagsAsResourceId. */
object u_2 {
    object a {
        @OptIn(ExperimentalComposeUiApi::class)
        fun a(receiver: SemanticsPropertyReceiver, value: Boolean) {
            receiver.testTagsAsResourceId = value
        }
    }
}
