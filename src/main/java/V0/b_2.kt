/*
 * Compose alignments under short names: f, g and h set both axes, m only the vertical, o and p
 * only the horizontal.
 */
package V0

import androidx.compose.ui.Alignment

/** Alignment constants under their obfuscated names. */
object b_2 {
    val f = Alignment.CenterStart
    val g = Alignment.Center
    val h = Alignment.CenterEnd
    val m: Alignment.Vertical = Alignment.CenterVertically
    val o: Alignment.Horizontal = Alignment.Start
    val p: Alignment.Horizontal = Alignment.CenterHorizontally
}
