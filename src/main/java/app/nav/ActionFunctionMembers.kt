/*
 * Forwards short-named extension members to KType, SerialDescriptor and PagerState, with no logic
 * of their own; each read of t builds a new read-through State.
 */
package app.nav

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

// Library members that ActionFunction reaches under obfuscated names.

/** KType.classifier. */
fun KType.e(): KClassifier? = classifier

/** PluginGeneratedSerialDescriptor.typeParameterDescriptors (of a plugin-generated descriptor). */
val SerialDescriptor.k: Array<SerialDescriptor>
    get() = Jc.g0_2.typeParameterDescriptors(this)

/** The pager's current page as a state; reading value reads currentPage. */
val PagerState.t: State<Int>
    get() = CurrentPage(this)

/**
 * Holds no copy: value reads currentPage on every access, so it always reflects the pager's
 * current page.
 */
private class CurrentPage(private val pagerState: PagerState) : State<Int> {
    override val value: Int
        get() = pagerState.currentPage
}
