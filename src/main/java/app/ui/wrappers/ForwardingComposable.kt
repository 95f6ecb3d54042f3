/*
 * Replays a stored composable call: the three positional values and callback captured at creation
 * are cast to the types the chosen target needs and passed on with the Composer. kind 0 calls
 * ThemeKt.theme, 1 calls CursorKt.handle, 2 calls HandlesKt.popup, and any other kind calls
 * ComposeUtils.LazyListContent. Values that do not match the kind throw ClassCastException.
 */
package app.ui.wrappers

import composable.ComposableContent
import context.Modifier
import cursor.CursorKt
import functions.AnyFunction
import handles.HandleOffset
import handles.HandlePositioner
import handles.HandlesKt
import pointer.PointerHandler
import refs.PropertyRef
import androidx.compose.runtime.Composer
import runtime.ComposerHelpersKt
import scrolling.ComposeUtils
import scrolling.ItemState

/*
 * Forwards the captured arguments to one of four composables, chosen by kind.
 */
class ForwardingComposable(
    val leading: Any?,
    val middle: Any?,
    val trailing: Any?,
    val callback: AnyFunction,
    val changedBits: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * The second argument is ignored. Every branch sends changedBits with bit 0 set through
     * updateChangedFlags, e.g. 4 becomes 5, the bit Compose restart lambdas use to force the call.
     */
    override fun invoke(composer: Any?, int: Any?) {
        when (kind) {

            0 -> {
                val composerBase = composer as Composer
                ThemeKt.theme(
                    leading as ThemeColors,
                    middle as ThemeShapes,
                    trailing as TypeScale,
                    callback as ComposableContent,
                    composerBase,
                    ComposerHelpersKt.updateChangedFlags(changedBits or 1)
                )
            }

            1 -> {
                val composer2 = composer as Composer
                CursorKt.handle(
                    leading as HandleOffset,
                    middle as Function0<*>,
                    trailing as Modifier,
                    callback as PointerHandler,
                    composer2,
                    ComposerHelpersKt.updateChangedFlags(changedBits or 1)
                )
            }

            2 -> {
                val composer3 = composer as Composer
                HandlesKt.popup(
                    leading as HandlePositioner,
                    middle as Function0<*>,
                    trailing as Modifier,
                    callback as PointerHandler,
                    composer3,
                    ComposerHelpersKt.updateChangedFlags(changedBits or 1)
                )
            }

            else -> {
                val composer4 = composer as Composer
                // Any kind other than 0, 1 and 2, including negative values, lands here.
                ComposeUtils.LazyListContent(
                    leading as PropertyRef,
                    middle as Modifier,
                    trailing as ItemState,
                    callback as Function2<*, *, *>,
                    composer4,
                    ComposerHelpersKt.updateChangedFlags(changedBits or 1)
                )
            }
        }
    }
}
