package V0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier under its obfuscated names: o_2 the type, l_2.b the empty modifier. */
typealias o_2 = Modifier

object l_2 {
    val b: Modifier = Modifier
}

/** materializeModifier(composer, modifier) under its obfuscated name: e. */
object p_2 {
    fun e(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Alignment's constants under their obfuscated names. */
object b_2 {
    val f = Alignment.CenterStart
    val g = Alignment.Center
    val h = Alignment.CenterEnd
    val m = Alignment.CenterVertically
    val o = Alignment.Start
    val p = Alignment.CenterHorizontally
}
