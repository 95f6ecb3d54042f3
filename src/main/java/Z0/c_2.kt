/*
 * Draws behind content from a cache scope, passing block the draw scope.
 */
package Z0

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

typealias c_2 = CacheDrawScope

/** onDrawBehind under its obfuscated name; block gets the DrawScope. */
fun CacheDrawScope.b(block: (Any?) -> Any?): DrawResult = onDrawBehind { block(this) }
