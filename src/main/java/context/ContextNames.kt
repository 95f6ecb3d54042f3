package context

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Composer.materialize(modifier) under the name SubcomposeImageContent uses. */
object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Alignment.Center. */
object AlignmentCompanion {
    val Center: Alignment = Alignment.Center
    val CenterVertically = Alignment.CenterVertically
    val CenterHorizontally = Alignment.CenterHorizontally
}

/** The empty Modifier (the companion) under the name the upsell card starts its modifiers from. */
object FillModifier {
    val INSTANCE: Modifier = Modifier
}
