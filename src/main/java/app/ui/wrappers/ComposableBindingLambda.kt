/*
 * Captures every argument of a Buttons.button call and replays it each time the lambda is invoked
 * with a Composer. The second invoke argument is ignored, and the flags come from mask.
 */
package app.ui.wrappers

import composable.ComposableContent
import context.Modifier
import elevations.Elevation
import interaction.InteractionHub
import layouts.PaddingValues
import androidx.compose.runtime.Composer
import runtime.ComposerHelpersKt
import shapes.OutlineShape
import strokes.Stroke
import widgets.Buttons

/**
 * mask holds the changed bits of the captured call; every other field maps, in order, to one
 * button parameter.
 */
class ComposableBindingLambda(
   val onClick: Function0<Unit>,
   val modifier: Modifier,
   val enabled: Boolean,
   val shape: OutlineShape,
   val colors: PackageListRetryCallback,
   val elevation: Elevation?,
   val style: Stroke,
   val contentPadding: PaddingValues,
   val interactionSource: InteractionHub,
   val content: ComposableContent,
   val mask: Int
) : Function2<Any?, Any?, Unit> {

   override fun invoke(
      ctx: Any?,
      changed: Any?
   ) {
      val composer = ctx as Composer

      // Sets bit 0 of mask before updateChangedFlags, the bit Compose restart lambdas use to force
      // the call; e.g. mask 6 is passed on as 7.
      val shouldInvalidate =
         ComposerHelpersKt.updateChangedFlags(mask or 1)

      val p1 = onClick
      val p2 = modifier
      val p3 = enabled
      val p4 = shape
      val p5 = colors
      val p7 = style
      val p8 = contentPadding
      val p9 = interactionSource
      val p10 = content

      Buttons.button(
         p1,
         p2,
         p3,
         p4,
         p5,
         elevation,
         p7,
         p8,
         p9,
         p10,
         composer,
         shouldInvalidate
      )
   }
}
