/*
 * Packs several unrelated callbacks into one function class, and the constructor's index chooses
 * which body invoke runs. The bodies cover graphics-layer offsets, content transitions, a
 * disposable effect, a gradient draw, serial descriptor building, JSON entry text and price-filter
 * updates. Each branch casts its argument to the type it expects and returns Unit unless it builds
 * a value.
 */
package app.subscription

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import app.filter.FilterState
import app.filter.PriceFilter
import app.startup.StartupTask
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.ui.graphics.Brush

// Each index selects one of several small lambdas that share this class.
class GraphicsLayerLambda(val index: Int) : (Any?) -> Any? {
    /**
     * An argument of the wrong type for the chosen index throws ClassCastException. Any index not
     * matched below, including a negative one, falls to the TextLayoutResult branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                (p1 as GraphicsLayerScope).translationY = -5f
                return Unit
            }
            1 -> {
                (p1 as GraphicsLayerScope).translationY = 5f
                return Unit
            }
            2 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The new content fades and scales in over 100 ms after a 90 ms delay, while the
                // old content fades out over 90 ms.
                return fadeIn(tween(100, 90)) + scaleIn(tween(100, 90)) togetherWith fadeOut(tween(90))
            }
            3 -> {
                return (p1 as DisposableEffectScope).onDispose { }
            }
            4 -> {
                p1 as ClassSerialDescriptorBuilder
                return Unit
            }
            5 -> {
                val drawScope = p1 as DrawScope
                // With a topLeft and no size, drawRect fills from y = 30 to the bottom of the draw
                // area. The end colour's alpha byte is zero, so the gradient fades to transparent.
                drawScope.drawRect(
                    brush = Brush.verticalGradient(listOf(Color(0xFF6F00FF), Color(0x0000BFFF))),
                    topLeft = Offset(0f, 30f)
                )
                return Unit
            }
            6 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Elements are added in this order, and each descriptor comes from Kc.p_2 given a
                // StartupTask, with indices 2 through 6.
                builder.element("JsonPrimitive", Kc.p_2(StartupTask(2)))
                builder.element("JsonNull", Kc.p_2(StartupTask(3)))
                builder.element("JsonLiteral", Kc.p_2(StartupTask(4)))
                builder.element("JsonObject", Kc.p_2(StartupTask(5)))
                builder.element("JsonArray", Kc.p_2(StartupTask(6)))
                return Unit
            }
            7 -> {
                // The key must be a String and the value a Kc.m_2. For a key a, the text begins
                // "a": and the value's text follows.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as Kc.m_2
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key).toString())
                // Yields the key as a quoted JSON string, then ':' and the value's toString().
                return builder.append(':').append(value).toString()
            }
            8 -> {
                // Only a false argument changes the filter, to AllPrice here and to High in branch
                // 9. True leaves FilterState.priceFilter as it was.
                if (!(p1 as Boolean)) {
                    FilterState.priceFilter = PriceFilter.AllPrice
                }
                return Unit
            }
            9 -> {
                if (!(p1 as Boolean)) {
                    FilterState.priceFilter = PriceFilter.High
                }
                return Unit
            }
            10 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Zero-length fades swap the content instantly.
                return fadeIn(tween(0)) togetherWith fadeOut(tween(0))
            }
            else -> {
                p1 as TextLayoutResult
                return Unit
            }
        }
    }
}
