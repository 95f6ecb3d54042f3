/*
 * Exposes the Composer.Empty marker for comparisons against rememberedValue.
 */
package J0

import androidx.compose.runtime.Composer

/** Composer.Empty, the marker of a remembered slot never filled. */
object m_2 {
    val a: Any = Composer.Empty
}
