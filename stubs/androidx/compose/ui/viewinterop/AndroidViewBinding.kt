// Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding (not served here): the
// binding's root view inflated into the composition through AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Unlike the library's version, there is no update block, so the binding is never touched after
 * inflation.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).root },
        modifier = modifier,
    )
}
