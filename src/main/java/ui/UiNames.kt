/*
 * Holds Compose UI values under the names callers use: the empty Modifier and LocalContext as
 * static fields through @JvmField, materializing against a given composer, and two alignment
 * constants. materialize resolves composed modifiers in the context of the composer it is given.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext

/** The empty Modifier. */
object BaseModifier {
    @JvmField
    val instance: Modifier = Modifier
}

/** Composer.materialize(modifier). */
object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Alignment constants. */
object Alignments {
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val center: Alignment = Alignment.Center
}

/** The LocalContext of compose-ui's AndroidCompositionLocals under its obfuscated field name. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = LocalContext
}
