/*
 * Acts as a restart body: each invoke casts its first argument to Composer and calls the layout
 * again with the same captured slots and settings, so repeated invokes reproduce the same call.
 * The second invoke argument is never read.
 */
package app.ui.wrappers

import composable.ComposableContent
import layouts.PaddingValues
import androidx.compose.runtime.Composer
import runtime.ComposerHelpersKt

/*
 * Forwards the captured slots and settings to ThemedLayout.layout,
 * with both flag masks passed through updateChangedFlags.
 */
class ThemedContentLambda(
    val content: Function2<Any?, Any?, Unit>,

    val header: ComposableContent,
    val title: ComposableContent,
    val body: ComposableContent,
    val footer: ComposableContent,
    val action: ComposableContent,
    val fab: ComposableContent,

    val enabled: Boolean,
    val elevation: Float,
    val onValueChange: Function1<Any?, Unit>,
    val overlay: ComposableContent,
    val bottom: ComposableContent,
    val modifier: PaddingValues,

    val changedBits: Int,

    val defaultBits: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composeBase: Any?, changed: Any?) {
        // A first argument that is not a Composer throws ClassCastException.
        val composeBase = composeBase as Composer

        // Only changedBits gets bit 0 set, e.g. 8 becomes 9; defaultBits passes through
        // updateChangedFlags without it.
        val forwardedChangedBits =
            ComposerHelpersKt.updateChangedFlags(changedBits or 1)

        val forwardedDefaultBits =
            ComposerHelpersKt.updateChangedFlags(defaultBits)

        ThemedLayout.layout(
            content,
            header,
            title,
            body,
            footer,
            action,
            fab,
            enabled,
            elevation,
            onValueChange,
            overlay,
            bottom,
            modifier,
            composeBase,
            forwardedChangedBits,
            forwardedDefaultBits
        )
    }
}
