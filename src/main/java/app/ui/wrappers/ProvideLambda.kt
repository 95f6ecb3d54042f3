/*
 * Runs as a composable body with a Composer and changed bits and hands delayMillis, a text style
 * and content to a provider. kind 0 takes the style from the current type scale and wraps block in
 * ComposeContentLambda kind 0, which lays it out in a padded row; any other kind passes value as
 * the style and block unchanged. Both branches skip when the low two changed bits are 2 and the
 * composer is skipping.
 */
package app.ui.wrappers

import composable.ComposableContent
import composable.ComposableContents
import layouts.PaddingValues
import material.TextStyleProvider
import providers.ContentColorProvider
import runtime.Composer
import text.TextStyle

/**
 * Provides a color and a text style to content, chosen by [kind].
 */
class ProvideLambda(
    val delayMillis: Long,

    val value: Any?,

    val block: Function2<*, *, *>,

    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg0: Any?, changedBits: Any?) {
        when (kind) {

            // ------------------------------------------------------
            // Style taken from the current type scale; content wrapped in a padded row
            // ------------------------------------------------------
            0 -> {
                val composer = arg0 as Composer
                val changed = (changedBits as Number).toInt()

                if ((changed and 3) != 2 ||
                    !(composer as Composer).isSkipping()
                ) {

                    // The style comes from the TypeScale consumed from localTypeScale, so this
                    // branch recomposes when that local changes.
                    val baseStyle =
                        ((composer as Composer).consume(TypeScaleKt.localTypeScale) as TypeScale).textStyle

                    val content =
                        block as ComposableContent

                    // value must be PaddingValues here; it reaches the row as
                    // ComposeContentLambda's state.
                    val modifier =
                        value as PaddingValues

                    // The content is wrapped with a fixed key through ComposableContents.remember,
                    // and the provider receives flags 384.
                    ContentColorProvider.provide(
                        delayMillis,
                        baseStyle,
                        ComposableContents.remember(
                            1327513942,
                            ComposeContentLambda(
                                0,
                                modifier,
                                content
                            ),
                            composer
                        ),
                        composer,
                        384
                    )

                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }

            // ------------------------------------------------------
            // Style given directly
            // ------------------------------------------------------
            else -> {
                val composer = arg0 as Composer
                val changed = (changedBits as Number).toInt()

                if ((changed and 3) != 2 ||
                    !(composer as Composer).isSkipping()
                ) {

                    // value must be a TextStyle here; block is passed on unwrapped, with flags 0.
                    TextStyleProvider.provide(
                        delayMillis,
                        value as TextStyle,
                        block,
                        composer,
                        0
                    )

                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
        }
    }
}
