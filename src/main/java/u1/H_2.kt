package u1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias H_2 = ContentDrawScope

/** drawContent() under its obfuscated name. */
fun ContentDrawScope.b() = drawContent()
